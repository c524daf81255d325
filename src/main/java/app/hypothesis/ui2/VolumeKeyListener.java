package app.hypothesis.ui2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import preferences.PreferencesManager;
import report.ReportSheet;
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
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP || event.getAction() != KeyEvent.ACTION_DOWN || !PreferencesManager.instance.isVolumeKeyEnabled(fragment.requireHostActivity())) {
            return false;
        } else {
            // The cast requires the fragment's presenter to be a ReportSheet; any other type
            // throws ClassCastException.
            SpeechUtils.startSpeechRecognition(fragment.requireHostActivity(), (ReportSheet) fragment.presenter);
            return true;
        }
    }
}
