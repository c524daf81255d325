/*
 * Receives the outcome of a speech recognition activity and, when it finished with RESULT_OK and
 * returned a non-empty list under the recognizer's results extra, passes the first string to the
 * TextCallback; otherwise nothing is called.
 */
package app.speech;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import callbacks.TextCallback;

public final class SpeechResultListener implements ActivityResultCallback<ActivityResult> {
    public final TextCallback callback;

    public SpeechResultListener(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            ArrayList<String> resultados = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (resultados != null && !resultados.isEmpty()) {
                // Only the first candidate is forwarded; later alternatives are ignored.
                String input = resultados.get(0);
                this.callback.onText(input);
            }
        }

    }
}
