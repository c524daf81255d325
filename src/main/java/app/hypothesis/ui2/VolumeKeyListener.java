package app.hypothesis.ui2;

import androidx.activity.result.ActivityResultLauncher;
import android.content.DialogInterface;
import android.view.KeyEvent;

import prefs.PreferencesManager;
import app.speech.SpeechUtils;

/**
 * Dialog key hook: on a volume-up press, starts speech recognition when the preference allows it;
 * otherwise the key passes through.
 */
public final class VolumeKeyListener implements DialogInterface.OnKeyListener {
    public final CalleRenFragment fragment;

    public VolumeKeyListener(CalleRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Volume up starts speech input when enabled in the preferences
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP || event.getAction() != KeyEvent.ACTION_DOWN || !PreferencesManager.INSTANCE.isVoiceEnabled(fragment.requireActivity())) {
            return false;
        } else {
            // The cast requires the fragment's presenter to be a ActivityResultLauncher; any other type
            // throws ClassCastException.
            SpeechUtils.startSpeechRecognition(fragment.requireActivity(), fragment.presenter);
            return true;
        }
    }
}
