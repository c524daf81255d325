/*
 * Runnable that opens the simple estimate for the key "ProporcionalConN" through
 * VoiceCommandRegistry's static openSimpleEstimate, using the stored context.
 */
package app.runnables;

import android.content.Context;

import app.navigation.VoiceCommandRegistry;

/**
 * Kind 7: the simple-sampling voice command for a proportion with a known population size.
 */
public final class RegistryTask implements Runnable {
    public final VoiceCommandRegistry owner;
    public final int kind;
    /**
     * Must stay valid until run, since the screen is opened from it then, not at construction.
     */
    public final Context context;

    public RegistryTask(VoiceCommandRegistry owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        VoiceCommandRegistry.openSimpleEstimate(this.context, "ProporcionalConN");
    }
}
