/*
 * Raw-data counterpart of MeanTestTask, owned by a CalleRenFragment. Each entry of the two string
 * lists is mapped through ParseDouble into a double array, the significance text is parsed, and a
 * TwoSampleTest built from the arrays, mean and standard deviations is stored in the renderer's
 * hypothesisData before the HTML block map is built. A non-numeric significance posts an overlay
 * hide and a toast instead, and no dialog appears.
 */
package app.hypothesis.ui2;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;
import stats2.ParseDouble;
import app.stats2.TwoMeansHypothesisRenderer;
import app.stats.TwoSampleTest;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import overlay.LoadingOverlay;

/**
 * Background task for the raw-data variant: parses both sample lists, runs the test off the main
 * thread and posts the result through ShowResultTask.
 */
public final class SampleTestTask implements Runnable {
    public final CalleRenFragment owner;
    public final TwoMeansHypothesisRenderer resultHolder;
    public final String[] sampleValues1;
    public final String[] sampleValues2;
    public final String titleText;
    public final String significanceText;
    public final double meanValue;
    public final double stdDev1;
    public final double stdDev2;
    public final Handler handler;
    public final LinearLayout resultLayout;
    public final AlertDialog resultDialog;

    public SampleTestTask(CalleRenFragment owner, TwoMeansHypothesisRenderer resultHolder,
                   String[] sampleValues1, String[] sampleValues2, String titleText,
                   String significanceText, double meanValue, double stdDev1, double stdDev2,
                   Handler handler, LinearLayout resultLayout, AlertDialog resultDialog) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.sampleValues1 = sampleValues1;
        this.sampleValues2 = sampleValues2;
        this.titleText = titleText;
        this.significanceText = significanceText;
        this.meanValue = meanValue;
        this.stdDev1 = stdDev1;
        this.stdDev2 = stdDev2;
        this.handler = handler;
        this.resultLayout = resultLayout;
        this.resultDialog = resultDialog;
    }

    @Override
    public void run() {
        // Called on the worker thread; it throws IllegalStateException if the fragment is no
        // longer attached.
        FragmentActivity activity = owner.requireActivity();
        // Each array keeps the length and order of its string array, and an empty list gives an
        // empty array. Both are converted before the significance check, so they are parsed even
        // when that check ends the task.
        double[] data1 = Arrays.stream(sampleValues1).mapToDouble(new ParseDouble()).toArray();
        double[] data2 = Arrays.stream(sampleValues2).mapToDouble(new ParseDouble()).toArray();

        // Like MeanTestTask, a bad significance text hides the loading overlay and asks for the
        // data.
        double significance;
        try {
            significance = Double.parseDouble(significanceText);
        } catch (NumberFormatException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LoadingOverlay.INSTANCE.hide();
                    Toast.makeText(activity, activity.getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // This overload takes the significance after the data arrays, unlike the summary overload
        // in MeanTestTask where it comes second.
        resultHolder.hypothesisData = new TwoSampleTest(
                activity,
                data1,
                data2,
                significance,
                titleText,
                meanValue,
                stdDev1,
                stdDev2
        );

        HashMap resultMap = resultHolder.buildHypothesisHtml(activity);

        // Posting is the only way the result reaches the UI; the overlay stays visible until the
        // posted task hides it.
        handler.post(
                new ShowResultTask(
                        owner,
                        resultHolder,
                        resultLayout,
                        resultMap,
                        resultDialog
                )
        );
    }
}
