/*
 * All of the work is the target's onCalculateRequested; the target must implement
 * SampleStepListener.
 */
package tasks;

import app.listeners5.SampleStepListener;

/**
 * Voice command "calcular" of a two-sample page (kind 9): runs the page's calculation.
 */
public final class SelectAction implements Runnable {
    public final int kind;
    public final Object target;

    public SelectAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((SampleStepListener) this.target).onCalculateRequested();
    }
}
