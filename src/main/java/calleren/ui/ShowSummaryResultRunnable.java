/*
 * Does the same display step for SummaryStatsTestFragment: the renderer fills the layout from the
 * result map, then the dialog is shown and the shared LoadingOverlay is hidden. It touches views,
 * so it must run on the main thread.
 */
package calleren.ui;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import java.util.HashMap;

import overlay.LoadingOverlay;

import app.hypothesis.render2.HypothesisResultRenderer;

public final class ShowSummaryResultRunnable implements Runnable {
    public final HypothesisResultRenderer calculator;
    public final SummaryStatsTestFragment fragment;
    public final LinearLayout layout;
    public final AlertDialog dialog;
    public final HashMap resultMap;

    // Constructor
    public ShowSummaryResultRunnable(SummaryStatsTestFragment fragment,
                              HypothesisResultRenderer calculator,
                              LinearLayout layout,
                              HashMap resultMap,
                              AlertDialog dialog) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.layout = layout;
        this.resultMap = resultMap;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        calculator.showResults(fragment.requireActivity(), layout, resultMap);
        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
