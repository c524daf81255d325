/*
 * Carries every input of a summary-statistics two-sample t test across to a worker thread and
 * back. The constructor only copies the values into final fields, so the task holds a snapshot
 * taken on the main thread. run builds the test into the shared HypothesisResultRenderer, gathers
 * its results map, and passes the rest to the stored handler. That handler must therefore belong
 * to the main looper; the layout and the dialog are never touched here, only forwarded.
 */
package app.hypothesis.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import app.hypothesis.render2.HypothesisResultRenderer;
import calleren.ui.ShowSummaryResultRunnable;
import calleren.ui.SummaryStatsTestFragment;
import ttest.TwoSampleTTest;

/**
 * Worker-thread half of the summary-statistics t-test (the counterpart of calleren.ui's
 * ResultComputeTask for raw data): builds the test from the two means, deviations and sizes,
 * builds its results here, then posts ShowSummaryResultRunnable, which shows them, opens the
 * dialog and hides the overlay.
 */
public final class DelayedResultTask implements Runnable {
    public final SummaryStatsTestFragment fragment;
    /**
     * Shared with the posted runnable: run stores the test in the renderer's stats field before
     * posting, and the runnable reads that same renderer.
     */
    public final HypothesisResultRenderer calculator;
    /**
     * Kept as text and parsed only inside run, on the worker thread.
     */
    public final String alphaText;
    public final String title;
    public final double difference;
    public final double mean1;
    public final double mean2;
    public final double deviation1;
    public final double deviation2;
    public final int size1;
    public final int size2;
    public final Handler handler;
    public final LinearLayout layout;
    public final AlertDialog dialog;
    /**
     * The variance-estimate mode; the caller passes 1, the only mode the summary constructor of
     * TwoSampleTTest has (it squares the given deviations).
     */
    public final int varianceMode;

    public DelayedResultTask(SummaryStatsTestFragment fragment, HypothesisResultRenderer calculator,
                             String alphaText, String title, double difference,
                             double mean1, double mean2, double deviation1, double deviation2,
                             int size1, int size2, Handler handler, LinearLayout layout,
                             AlertDialog dialog, int varianceMode) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.alphaText = alphaText;
        this.title = title;
        this.difference = difference;
        this.mean1 = mean1;
        this.mean2 = mean2;
        this.deviation1 = deviation1;
        this.deviation2 = deviation2;
        this.size1 = size1;
        this.size2 = size2;
        this.handler = handler;
        this.layout = layout;
        this.dialog = dialog;
        this.varianceMode = varianceMode;
    }

    @Override
    public final void run() {
        // Background thread. An unparsable alpha throws here and the overlay stays up, as in the
        // raw-data task.
        FragmentActivity activity = fragment.requireActivity();
        // The argument order differs from this class's constructor: alpha and title come before
        // difference, and the means, deviations and sizes follow in pairs.
        calculator.stats = new TwoSampleTTest(activity, Double.parseDouble(alphaText), title, difference,
                mean1, mean2, deviation1, deviation2, size1, size2);
        HashMap results = calculator.buildResults(activity);
        // Only the view work is left for the main thread.
        handler.post(new ShowSummaryResultRunnable(fragment, calculator, layout, results, dialog));
    }
}
