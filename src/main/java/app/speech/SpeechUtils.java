/*
 * Starts speech recognition and registers the launchers that receive its result.
 * startSpeechRecognition builds a RECOGNIZE_SPEECH intent with a free-form model, the device's
 * default locale and a spoken prompt, then posts a SimpleRouter holding the launcher, the code 7
 * and the intent, so a launcher from one of the two register methods must be passed in. The
 * activity version wraps the callback in ActivityResultListener with code 3, the fragment version
 * in SpeechResultListener.
 */
package app.speech;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.Locale;

import app.runnables.SimpleRouter;

import callbacks.TextCallback;

import app.listeners2.ActivityResultListener;

import overlay.LoadingOverlay;

public final class SpeechUtils {
    public static void startSpeechRecognition(Context context, ActivityResultLauncher<Intent> speechLauncher) {
        Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        speechIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        speechIntent.putExtra("android.speech.extra.PROMPT", "Di el nombre de la funcionalidad");
        try {
            // new Handler() with no Looper binds to the calling thread's Looper, so this must be
            // called from a thread that has one, such as the main thread; the runnable runs on a
            // later pass of that loop.
            new Handler()
                    .post(new SimpleRouter(speechLauncher, 7, speechIntent));
        } catch (ActivityNotFoundException e) {
            LoadingOverlay.INSTANCE.showMessage(context, context.getString(R.string.dispositivoNoReconoce));
        }
    }

    /**
     * registerForActivityResult must be called before the host reaches STARTED, typically during
     * creation, so keep the returned launcher in a field.
     */
    public static ActivityResultLauncher<Intent> registerSpeechLauncher(AppCompatActivity host, TextCallback callback) {
        StartActivityForResult contract = new StartActivityForResult();
        return host.registerForActivityResult(contract, new ActivityResultListener(callback, 3));
    }

    /**
     * Same registration rule: the fragment must register before it is started.
     */
    public static ActivityResultLauncher<Intent> attachSpeechResult(Fragment fragment, TextCallback callback) {
        StartActivityForResult contrato = new StartActivityForResult();
        return fragment.registerForActivityResult(contrato, new SpeechResultListener(callback));
    }
}
