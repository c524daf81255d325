/*
 * Worker-thread half of CalleRenFragment.calculate. It parses the significance level, builds a
 * CalleRen test from the values already parsed, stores the test on the ProgressHolder, computes a
 * result map with calculateSummary and posts ResultDisplayRunnable through the main-looper
 * handler. The parse-failure path and the normal path each post a runnable that hides the overlay
 * shown by calculate.
 */
package app.hypothesis2;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import app.presenter.ProgressHolder;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import hypothesis.CalleRen;

import java.util.HashMap;

import overlay.LoadingOverlay;

public final class HypothesisTaskRunnable implements Runnable {
    public final CalleRenFragment fragment;
    public final ProgressHolder presenter;
    public final String significanceValue;
    public final String hypothesis;
    public final double muValue;
    public final double xBarValue;
    public final double sdValue;
    public final int sampleSize;
    public final Handler handler;
    public final LinearLayout layout;
    public final AlertDialog dialog;

    public HypothesisTaskRunnable(
            CalleRenFragment fragment,
            ProgressHolder presenter,
            String significanceValue,
            String hypothesis,
            double muValue,
            double xBarValue,
            double sdValue,
            int sampleSize,
            Handler handler,
            LinearLayout layout,
            AlertDialog dialog
    ) {
        this.fragment = fragment;
        this.presenter = presenter;
        this.significanceValue = significanceValue;
        this.hypothesis = hypothesis;
        this.muValue = muValue;
        this.xBarValue = xBarValue;
        this.sdValue = sdValue;
        this.sampleSize = sampleSize;
        this.handler = handler;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Read on the worker thread. It throws IllegalStateException if the fragment is detached.
        // It is captured because the error runnable also needs it.
        FragmentActivity activity = fragment.requireActivity();
        // Only the significance level is parsed here; a non-numeric string hides the overlay shown
        // in calculate and asks for the data, as calculate does for the other fields.
        double value;
        try {
            // For example, "0.05" gives 0.05. "abc" throws and takes the branch below.
            value = Double.parseDouble(this.significanceValue);
        } catch (NumberFormatException e) {
            // The overlay and the toast are UI, so they are posted to the main thread instead of
            // being run here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LoadingOverlay.INSTANCE.hide();
                    Toast.makeText(activity, activity.getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        CalleRen test = new CalleRen(
                activity,
                value,
                hypothesis,
                muValue,
                xBarValue,
                sdValue,
                sampleSize
        );

        // Set before calculateSummary is called. calculateSummary is given the activity, mean,
        // hypothesis and alpha, but not the test object.
        presenter.test = test;

        HashMap result =
                presenter.calculateSummary(activity, muValue, hypothesis, value);

        ResultDisplayRunnable displayTask = new ResultDisplayRunnable(
                fragment,
                presenter,
                layout,
                result,
                dialog
        );

        // The dialog and overlay are touched only inside the posted runnable, on the main thread.
        handler.post(displayTask);
    }
}
