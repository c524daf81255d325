/*
 * Main-thread step that renders a computed result map into a layout through its presenter, then
 * shows the result dialog.
 */
package app.hypothesis.fragment;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.stats.normal.CalleRenPresenter;

import androidx.fragment.app.FragmentActivity;

import overlay.LoadingOverlay;

/**
 * Main-thread half of CalleRenTask: binds results into the layout, shows the dialog and
 * clears the overlay.
 */
public final class ResultDisplayTask2 implements Runnable {

    public final HypothesisFragment fragment;
    public final AlertDialog dialog;
    public final CalleRenPresenter calculator;
    public final LinearLayout layout;
    public final HashMap resultMap;

    public ResultDisplayTask2(HypothesisFragment fragment, CalleRenPresenter calculator, LinearLayout layout, HashMap resultMap, AlertDialog dialog) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.layout = layout;
        this.resultMap = resultMap;
        this.dialog = dialog;
    }


    @Override
    public final void run() {
        final HypothesisFragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time this task runs.
        FragmentActivity hostActivity = fragment.requireActivity();
        calculator.bindView(hostActivity, this.layout, this.resultMap);
        // The view is bound before the dialog is shown, so the dialog opens already filled.
        this.dialog.show();
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        // The overlay is hidden last, after the dialog is visible, so no gap appears between the
        // two.
        loadingOverlay.hide();

    }
}
