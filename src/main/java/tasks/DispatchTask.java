/*
 * Runs on the background executor and touches no views itself. Every UI change is posted to the
 * fragment's main handler in this order: the empty message, then whatever loadValues posts, then
 * CameraReleaseRunnable.
 */
package tasks;

import android.os.Handler;

import java.util.Arrays;

import app.hypothesis.fragment.BackgroundAction;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.fragment.TrimFunction;
import app.stats.graphs.StringArrayAllocator;
import app.ui.listeners.CameraReleaseRunnable;

/**
 * Run on the fragment's background executor by app.color.MultiCallback (kind 3) when the camera
 * screen returns text for the Z test's cells: the comma-separated values go into the table model,
 * then the loading overlay is hidden on the main thread. As ConglomeradoRouter 7 and 8 do for the
 * descriptive screens, an empty text first posts the empty-record message (BackgroundAction 1).
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        HypothesisFragment fragment = (HypothesisFragment) this.target;
        String values = (String) this.argument;
        Handler handler = fragment.mainHandler;
        if (values.isEmpty()) {
            // Execution goes on after this post: "".split(",", -1) yields one empty string, so a
            // single blank cell is loaded.
            handler.post(new BackgroundAction(fragment, 1));
        }
        // The limit -1 keeps empty items, so "1,,2" gives three cells.
        String[] items = (String[]) Arrays.stream(values.split(",", -1)).map(new TrimFunction()).toArray(new StringArrayAllocator(1));
        fragment.tableModel.loadValues(Arrays.asList(items), handler);
        // Posted after loadValues returns, so it queues behind any message loadValues posted to
        // the same handler.
        handler.post(new CameraReleaseRunnable(2));
    }
}
