/*
 * All of the work is the target's onHide; a target that is not a ViewStateListener throws
 * ClassCastException when run.
 */
package tasks;

import app.callbacks2.ViewStateListener;

/**
 * Kind 6: the "clear" voice command of the practice (raw data) pages.
 */
public final class ListenerTask implements Runnable {
    public final int kind;
    public final Object target;

    public ListenerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ViewStateListener) this.target).onHide();
    }
}
