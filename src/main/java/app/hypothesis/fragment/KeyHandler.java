/*
 * Dialog key listener that lets the volume-up key start voice input, for two different host
 * fragments. kind picks the host type and the presenter that receives the recognized speech. The
 * key is acted on only on the key-down event and only when voice input is enabled in preferences.
 * Handled events return true, and all others return false so the dialog processes them normally.
 */
package app.hypothesis.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;


import calleren.ui.RawDataTestFragment;

import app.speech.SpeechUtils;

import prefs.PreferencesManager;

import androidx.fragment.app.Fragment;

public final class KeyHandler implements DialogInterface.OnKeyListener {

    public final Fragment host;
    public final int kind;

    /**
     * kind 0 requires a DialogHolder host, and any other value requires a RawDataTestFragment. A
     * mismatch fails with ClassCastException on the first key event.
     */
    public KeyHandler(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        PreferencesManager preferencesManager;
        Fragment host = this.host;
        switch (kind) {
            case 0:
                DialogHolder dialogHolder = (DialogHolder) host;
                preferencesManager = PreferencesManager.INSTANCE;
                // Requiring ACTION_DOWN starts recognition once per press. The matching key-up
                // returns false.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN && preferencesManager.isVoiceEnabled(dialogHolder.requireActivity())) {
                    SpeechUtils.startSpeechRecognition(dialogHolder.requireActivity(), dialogHolder.presenter);
                    return true;
                }
                return false;
            default:
                // Same check as the kind 0 branch, but recognition reports to the raw-data
                // fragment's presenter.
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) host;
                preferencesManager = PreferencesManager.INSTANCE;
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN &&preferencesManager.isVoiceEnabled(rawDataTestFragment.requireActivity())) {
                    SpeechUtils.startSpeechRecognition(rawDataTestFragment.requireActivity(), rawDataTestFragment.presenter);
                    return true;
                }
                return false;
        }
    }
}
