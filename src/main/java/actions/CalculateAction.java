/*
 * Calls the target's onFailure when run; target must implement app.callbacks2.ProgressListener,
 * and kind is stored but never read, so every instance does the same.
 */
package actions;

import app.callbacks2.ProgressListener;

/**
 * Voice "calcular" of the summary pages (VoiceCommands, kind 7): runs the page's calculation.
 */
public final class CalculateAction implements Runnable {
    public final int kind;
    public final Object target;

    public CalculateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ProgressListener) this.target).onFailure();
    }
}
