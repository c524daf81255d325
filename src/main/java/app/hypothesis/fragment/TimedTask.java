/*
 * Runnable for a DialogHolder that computes a result off the main thread. It logs how long compute
 * alone took and posts a TimedDisplayTask through the holder's handler. The caller's startTime is
 * passed on unchanged, so the display step can log the full duration.
 */
package app.hypothesis.fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.stats.normal.CalleRenPresenter;

/**
 * Like CalleRenTask but logs timings; startTime is taken by the caller so the end-to-end
 * duration can be measured.
 */
public final class TimedTask implements Runnable {
    /**
     * id receives the constructor's mean argument and label receives its deviation argument. run
     * passes them to compute in that order, as mean then deviation.
     */
    public final double id;
    public final double label;
    public final app.stats.normal.CalleRenPresenter calculator;
    public final String[] samples;
    public final String group1Name;
    public final String group2Name;
    public final android.widget.LinearLayout layout;
    public final AlertDialog dialog;
    public final DialogHolder fragment;
    public final long startTime;

    public TimedTask(DialogHolder fragment, CalleRenPresenter calculator, String[] samples, String group1Name, String group2Name, double mean, double deviation, LinearLayout layout, AlertDialog dialog, long startTime) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.samples = samples;
        this.group1Name = group1Name;
        this.group2Name = group2Name;
        this.id = mean;
        this.label = deviation;
        this.layout = layout;
        this.dialog = dialog;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        final DialogHolder fragment = this.fragment;
        // This local start time covers only the compute call, unlike startTime, which covers the
        // whole flow.
        long currentTimeMillis = System.currentTimeMillis();
        HashMap resultMap = this.calculator.compute(
                fragment.requireActivity(),
                this.samples,
                this.group1Name,
                this.group2Name,
                this.id,
                this.label
        );
        long endTime = System.currentTimeMillis();
        // Example: compute starting at 2000 and ending at 2120 logs "Duración de la tarea en
        // segundo plano: 120 ms".
        Log.d("TIEMPO_FUNCION", "Duración de la tarea en segundo plano: " + (endTime - currentTimeMillis) + " ms");
        // Transfer calculation information to the main thread
        fragment.handler.post(new TimedDisplayTask(fragment, this.calculator, this.layout, resultMap, this.dialog, this.startTime));
    }


}
