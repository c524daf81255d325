/*
 * Dialog key listener that starts speech recognition, using the owner's lifecycleHelper, when
 * volume-up is pressed down and voice input is enabled in preferences.
 */
package app.hypothesis.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;


import app.speech.SpeechUtils;

import prefs.PreferencesManager;

/**
 * Listener para teclas de diálogo
 * Permite activar reconocimiento de voz al presionar volumen
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final HypothesisFragment owner;

    /**
     * Constructor de DialogKeyListener
     * @param owner Fragmento principal
     */
    public DialogKeyListener(HypothesisFragment owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        HypothesisFragment hypothesisFragment = this.owner;
        // Any other key, the volume-up release, or voice turned off returns false, which leaves
        // the event to the dialog's normal handling.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP || keyEvent.getAction() != KeyEvent.ACTION_DOWN || !PreferencesManager.INSTANCE.isVoiceEnabled(hypothesisFragment.requireActivity())) {
            return false;
        }
        SpeechUtils.startSpeechRecognition(hypothesisFragment.requireActivity(), hypothesisFragment.lifecycleHelper);
        // True consumes the press, so it is not passed on.
        return true;
    }
}
