/*
 * Runs the two-sample test off the main thread. It parses the sample tokens and α, stores a
 * TwoSampleTTest in the renderer's stats field and builds the result map. It then posts a
 * ShowResultRunnable to the main-looper handler for display.
 */
package calleren.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.HashMap;

import ttest.TwoSampleTTest;

import androidx.fragment.app.FragmentActivity;

import app.hypothesis.render2.HypothesisResultRenderer;

public final class ResultComputeTask implements Runnable {
    public final Handler handler;
    public final HypothesisResultRenderer calculator;
    public final RawDataTestFragment fragment;
    public final String[] sampleX;
    public final String[] sampleY;
    public final String title;
    public final String alphaText;
    public final double difference;
    public final LinearLayout layout;
    public final AlertDialog dialog;

    // Constructor
    public ResultComputeTask(RawDataTestFragment fragment,
                      HypothesisResultRenderer calculator, String[] sampleX,
                      String[] sampleY, String title, String alphaText,
                      double difference, Handler handler, LinearLayout layout,
                      AlertDialog dialog) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.sampleX = sampleX;
        this.sampleY = sampleY;
        this.title = title;
        this.alphaText = alphaText;
        this.difference = difference;
        this.handler = handler;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Background thread
        FragmentActivity activity = fragment.requireActivity();
        // Double.parseDouble trims whitespace, so tokens like " 2" parse. requireActivity above
        // throws IllegalStateException if the fragment is detached by the time this runs. stats is
        // assigned before buildResults is called.
        calculator.stats = new TwoSampleTTest(
                activity,
                Arrays.stream(sampleX).mapToDouble(Double::parseDouble).toArray(),
                Arrays.stream(sampleY).mapToDouble(Double::parseDouble).toArray(),
                Double.parseDouble(alphaText),
                title,
                difference
        );
        // buildResults also runs on this thread, so only the display step is posted, because views
        // may be touched only on the main thread.
        HashMap results = calculator.buildResults(activity);
        // Update UI on main thread
        handler.post(new ShowResultRunnable(fragment, calculator, layout, results, dialog));
    }
}
