/*
 * Worker-thread step for SummaryTestFragment. It computes a result map from the raw data values
 * with ProgressHolder.calculateFromData. It then posts a DeferredDialogRunnable to the fragment's
 * mainHandler, so the dialog is filled and shown on the main thread.
 */
package app.hypothesis2;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import app.presenter.ProgressHolder;

import java.util.HashMap;

public final class HypothesisBackgroundTask implements Runnable {
    public final SummaryTestFragment fragment;
    public final ProgressHolder presenter;
    public final String[] arrVectorDatos;
    public final String dataInput;
    public final String hypothesis;
    public final double alpha;
    public final LinearLayout layout;
    public final AlertDialog dialog;

    public HypothesisBackgroundTask(SummaryTestFragment fragment, ProgressHolder presenter, String[] arrVectorDatos, String dataInput, String hypothesis, double alpha, LinearLayout layout, AlertDialog dialog) {
        this.fragment = fragment;
        this.presenter = presenter;
        this.arrVectorDatos = arrVectorDatos;
        this.dataInput = dataInput;
        this.hypothesis = hypothesis;
        this.alpha = alpha;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ProgressHolder holder = presenter;
        // requireActivity runs on the worker thread. It throws IllegalStateException if the
        // fragment has been detached by then.
        FragmentActivity activity = fragment.requireActivity();
        String[] data = arrVectorDatos;
        String input = dataInput;
        String hypothesisText = hypothesis;
        double alphaValue = alpha;
        HashMap map = holder.calculateFromData(activity, data, input, hypothesisText, alphaValue);
        Handler handler = fragment.mainHandler;
        // Mode 0 matches the SummaryTestFragment and ProgressHolder casts in
        // DeferredDialogRunnable.
        handler.post(new DeferredDialogRunnable(fragment, presenter, layout, map, dialog, 0));
    }
}
