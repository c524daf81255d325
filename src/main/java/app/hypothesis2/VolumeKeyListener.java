/*
 * Key listener for a dialog that starts speech recognition through the fragment's launcher. It
 * acts on a volume-up press only when PreferencesManager reports voice input as enabled. Only that
 * case returns true and consumes the key. Other keys, key-up events and disabled voice return
 * false, so the dialog handles them in the usual way.
 */
package app.hypothesis2;

import androidx.activity.result.ActivityResultLauncher;
import android.content.DialogInterface;
import android.view.KeyEvent;

import prefs.PreferencesManager;
import app.speech.SpeechUtils;

public final class VolumeKeyListener implements DialogInterface.OnKeyListener {
    public final SummaryTestFragment fragment;

    public VolumeKeyListener(SummaryTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;

        // 24 is the volume-up key, action 0 is key down
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN && PreferencesManager.INSTANCE.isVoiceEnabled(fragment.requireActivity())) {
            // contextHelper must be a ActivityResultLauncher or the cast throws.
            SpeechUtils.startSpeechRecognition(fragment.requireActivity(), fragment.contextHelper);
            handled = true;
        }

        return handled;
    }
}
