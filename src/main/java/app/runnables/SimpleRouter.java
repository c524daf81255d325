/*
 * Kind-switched Runnable whose fields change meaning with kind: for 6, argument is a Context;
 * otherwise owner is the launcher and argument the Intent it launches.
 */
package app.runnables;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.navigation.VoiceCommandRegistry;

/**
 * Kind-switched Runnable: 6 is the stratified-sampling voice command "proporcion" (opens the
 * proportion estimate), any other kind (7) launches the speech recogniser with the given intent.
 */
public final class SimpleRouter implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public SimpleRouter(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                VoiceCommandRegistry.openEstratificadoEstimate((Context) this.argument, "Proporcional");
                return;
            // Every kind but 6 lands here; the generic cast checks only that owner is an
            // ActivityResultLauncher, not its input type.
            default:
                ((ActivityResultLauncher<Intent>) this.owner).launch((Intent) this.argument);
                return;
        }
    }
}
