/*
 * Both branches cast the argument to Context, so it must be one for every kind.
 */
package tasks;

import android.content.Context;

import app.navigation.VoiceCommandRegistry;
import app.voice3.VoiceCommands;

/**
 * Kind-switched Runnable for voice commands: 3 opens the simple-sampling mean for an unknown
 * population size, any other kind (4) opens the one-proportion screen's formula sheet.
 */
public final class SizeHandler implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public SizeHandler(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // The literal "SimpleSinN" selects the calculator to open.
                VoiceCommandRegistry.openSimpleEstimate((Context) this.argument, "SimpleSinN");
                return;
            default:
                // Every kind except 3 lands here, not only 4.
                VoiceCommands.notifyActivityClosed((Context) this.argument);
                return;
        }
    }
}
