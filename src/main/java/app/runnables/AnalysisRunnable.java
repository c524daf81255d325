/*
 * Resets the t-test page's grid store off the main thread, then queues DelayedTask on the page's
 * main handler.
 */
package app.runnables;

import app.hypothesis2.SummaryTestFragment;
import app.listeners.DelayedTask;

/**
 * Background part of "new" on the t-test cells page (kind 11), as BackgroundAction 0 does for the
 * Z cells page: the grid store is reset through the page's main-thread handler, then the loading
 * overlay is hidden on the main thread.
 */
public final class AnalysisRunnable implements Runnable {
    public final int kind;
    public final SummaryTestFragment fragment;

    public AnalysisRunnable(int kind, SummaryTestFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.groupStore.reload(this.fragment.mainHandler);
        // Posted after reload returns, so it runs behind any work reload queued on the same
        // handler.
        this.fragment.mainHandler.post(new DelayedTask(1));
    }
}
