/*
 * Runnable whose kind picks the call: 9 runs onHistory on a LifecycleListener target, and every
 * other kind runs onReset on a ViewStateListener target.
 */
package runnables;

import app.callbacks2.LifecycleListener;
import app.callbacks2.ViewStateListener;

/**
 * Voice actions of the hypothesis pages (VoiceCommands): kind 9 opens the history of a
 * LifecycleListener page, kind 10 opens the settings sheet of a ViewStateListener page.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A target lacking the branch's interface throws ClassCastException at the cast.
        switch (this.kind) {
            case 9:
                ((LifecycleListener) this.target).onHistory();
                return;
            default:
                ((ViewStateListener) this.target).onReset();
        }
    }
}
