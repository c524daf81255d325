/*
 * Key handler for the raw-data screen's settings sheet. On the ACTION_DOWN event of a volume-up
 * press, it starts speech recognition through the owner's contextHelper launcher if
 * PreferencesManager reports voice input enabled. It returns true only in that case, so the dialog
 * consumes the key. Any other key, the key-up event, or disabled voice returns false and lets the
 * event pass on.
 */
package app.hypothesis2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.speech.SpeechUtils;
import androidx.fragment.app.FragmentActivity;
import prefs.PreferencesManager;

public final class VolumeKeyListener2 implements DialogInterface.OnKeyListener{
    public final RawDataTestFragment owner;

    public VolumeKeyListener2(RawDataTestFragment owner) {
        this.owner=owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        RawDataTestFragment v=owner;
        boolean[] consumed = {false};
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            PreferencesManager manager= PreferencesManager.INSTANCE;
            FragmentActivity c=v.requireActivity();
            boolean enabled=manager.isVoiceEnabled(c);

            if (enabled) {
                SpeechUtils.startSpeechRecognition(v.requireActivity(), v.contextHelper);
                consumed[0] = true;
            }
        }
        return consumed[0];
    }
}
