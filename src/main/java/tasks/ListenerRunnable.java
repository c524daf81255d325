/*
 * Running it changes no state and touches no view, whatever the target.
 */
package tasks;

/**
 * Kind 5: the "calculate" voice command of the simple-sampling pages. Those pages have no calculate
 * step: their result is recomputed by the input watchers as each value is typed, so there is
 * nothing left to run.
 */
public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ListenerRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
    }
}
