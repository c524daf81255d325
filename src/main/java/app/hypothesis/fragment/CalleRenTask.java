/*
 * Runnable that runs the presenter's compute step on the samples, both group names, the mean and
 * the deviation. It then posts a ResultDisplayTask2 to the fragment's main-looper Handler, which
 * binds the result map into the layout and shows the dialog. The calculation and the UI update are
 * split this way so that only the second half touches views. The presenter, layout and dialog are
 * passed through unchanged to the display task.
 */
package app.hypothesis.fragment;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.stats.normal.CalleRenPresenter;

public final class CalleRenTask implements Runnable {
    public final double mean;
    public final double deviation;
    public final app.stats.normal.CalleRenPresenter calculator;
    public final String[] samples;
    public final String group1Name;
    public final String group2Name;
    public final android.widget.LinearLayout layout;
    public final AlertDialog dialog;
    public final HypothesisFragment fragment;

    public CalleRenTask(HypothesisFragment fragment, CalleRenPresenter calculator, String[] samples, String group1Name, String group2Name, double mean, double deviation, LinearLayout layout, AlertDialog dialog) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.samples = samples;
        this.group1Name = group1Name;
        this.group2Name = group2Name;
        this.mean = mean;
        this.deviation = deviation;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // compute returns a raw HashMap, which ResultDisplayTask2 hands back to the same
        // presenter's bindView. Map keys are therefore a contract between compute and bindView
        // only.
        HashMap resultMap = this.calculator.compute(
                this.fragment.requireActivity(), this.samples,
                this.group1Name, this.group2Name, this.mean, this.deviation
        );
        fragment.mainHandler.post(new ResultDisplayTask2(this.fragment, this.calculator, this.layout, resultMap, this.dialog));
    }
}
