/*
 * Runnable whose kind picks one of three actions. Kinds 2 and 3 use argument as a Context and
 * ignore owner. Every other kind uses owner as an InferenceMenuFragment and argument as the Intent
 * to launch. A wrong type for the chosen kind throws ClassCastException when run.
 */
package handlers;

import android.content.Context;
import android.content.Intent;

import app.navigation.VoiceCommandRegistry;
import app.voice3.VoiceCommands;
import app.voice.InferenceMenuFragment;

/**
 * Kind-switched Runnable for voice features; owner and argument are cast to what each kind
 * expects.
 */
public final class FiniteHandler implements Runnable {
    /**
     * Read only by the default branch.
     */
    public final Object owner;
    public final int kind;
    /**
     * A Context for kinds 2 and 3, and an Intent for every other kind.
     */
    public final Object argument;

    public FiniteHandler(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                // Voice command on the simple-sampling screen: opens the mean fragment for a known
                // population size.
                VoiceCommandRegistry.openSimpleEstimate((Context) this.argument, "SimpleConN");
                return;
            case 3:
                // Voice "back" on the one-proportion screen: close it with a fade.
                VoiceCommands.finishWithFade((Context) this.argument);
                return;
            default:
                // Kind 4, volume-up on the main screen's voice page: starts the recogniser through
                // the page's launcher.
                ((InferenceMenuFragment) this.owner).launcher.launch((Intent) this.argument);
                return;
        }
    }
}
