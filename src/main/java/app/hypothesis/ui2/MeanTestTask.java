/*
 * Runs the two-means test on a worker thread from summary values already parsed by
 * TwoSampleTestFragment.calculate. It parses the significance text, builds a TwoSampleTest with
 * the summary-data constructor, stores it in the shared renderer's hypothesisData, asks the
 * renderer for the HTML blocks and posts a ShowResultTask to the main-thread handler. When the
 * significance text is not a number it posts only an overlay hide and a toast, and the dialog is
 * never shown.
 */
package app.hypothesis.ui2;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;
import app.stats2.TwoMeansHypothesisRenderer;
import app.stats.TwoSampleTest;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import overlay.LoadingOverlay;

public final class MeanTestTask implements Runnable {
    public final TwoSampleTestFragment owner;
    public final TwoMeansHypothesisRenderer resultHolder;
    public final String significanceText;
    public final String titleText;
    public final double mean;
    public final double sampleMean1;
    public final double sampleMean2;
    public final double stdDev1;
    public final double stdDev2;
    public final int sampleSize1;
    public final int sampleSize2;
    public final double varianceFirst;
    public final double varianceSecond;
    /**
     * Bound to the main looper by calculate; the toast and the result both go through it, since
     * run executes off the main thread.
     */
    public final Handler handler;
    public final LinearLayout resultLayout;
    public final AlertDialog resultDialog;

    /**
     * Parameter order differs from field order: the two variances come before the sample sizes and
     * the standard deviations come last, matching the call in calculate.
     */
    public MeanTestTask(TwoSampleTestFragment owner,
                        TwoMeansHypothesisRenderer resultHolder, String significanceText,
                        String titleText, double mean, double sampleMean1, double sampleMean2,
                        double varianceFirst, double varianceSecond, int sampleSize1, int sampleSize2,
                        double stdDev1, double stdDev2, Handler handler,
                        LinearLayout resultLayout, AlertDialog resultDialog) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.significanceText = significanceText;
        this.titleText = titleText;
        this.mean = mean;
        this.sampleMean1 = sampleMean1;
        this.sampleMean2 = sampleMean2;
        this.stdDev1 = stdDev1;
        this.stdDev2 = stdDev2;
        this.sampleSize1 = sampleSize1;
        this.sampleSize2 = sampleSize2;
        this.varianceFirst = varianceFirst;
        this.varianceSecond = varianceSecond;
        this.handler = handler;
        this.resultLayout = resultLayout;
        this.resultDialog = resultDialog;
    }

    @Override
    public void run() {
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the worker runs.
        FragmentActivity activity = owner.requireActivity();
        // The significance level is parsed here, on the worker thread; a non-numeric value hides
        // the overlay shown in calculate and asks for the data, as calculate does for the other
        // fields.
        double alpha;
        try {
            alpha = Double.parseDouble(significanceText);
        } catch (NumberFormatException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LoadingOverlay.INSTANCE.hide();
                    Toast.makeText(activity, activity.getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                }
            });
            // Returning here leaves hypothesisData unassigned by this task and the dialog unshown.
            return;
        }
        // hypothesisData is assigned before buildHypothesisHtml is called on the same renderer.
        resultHolder.hypothesisData = new TwoSampleTest(
                activity,
                alpha,
                titleText,
                mean,
                sampleMean1,
                sampleMean2,
                varianceFirst,
                varianceSecond,
                sampleSize1,
                sampleSize2,
                stdDev1,
                stdDev2
        );

        // The block map is built on the worker thread, so only rendering is left for the main
        // thread.
        HashMap blocks = resultHolder.buildHypothesisHtml(activity);

        // The result is rendered back on the main thread
        ShowResultTask showResult =
                new ShowResultTask(
                        owner,
                        resultHolder,
                        resultLayout,
                        blocks,
                        resultDialog
                );

        handler.post(showResult);
    }
}
