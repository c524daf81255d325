package app.hypothesis.fragment;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import app.stats.normal.CalleRenPresenter;

import java.util.HashMap;

import overlay.LoadingOverlay;

import androidx.fragment.app.FragmentActivity;

/**
 * Tarea para mostrar resultados en la interfaz de usuario
 */
public final class ResultDisplayTask implements Runnable {
    /**
     * Posted to the main-looper handler by CalculationTask, so it may touch the views.
     */
    public final CalleRenFragment owner;
    public final CalleRenPresenter calculator;
    public final LinearLayout layout;
    public final HashMap resultMap;
    public final AlertDialog dialog;

    /**
     * Constructor de ResultDisplayTask
     * @param owner Fragmento principal
     * @param calculator Calculadora de hipótesis
     * @param layout Layout para mostrar resultados
     * @param resultMap Mapa con los resultados
     * @param dialog Diálogo de resultados
     */
    public ResultDisplayTask(CalleRenFragment owner, CalleRenPresenter calculator, LinearLayout layout, HashMap resultMap, AlertDialog dialog) {
        this.owner = owner;
        this.calculator = calculator;
        this.layout = layout;
        this.resultMap = resultMap;
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentActivity activity = owner.requireActivity();
        // The layout is filled before the dialog is shown, so the dialog first appears with its
        // results.
        this.calculator.bindView(activity, this.layout, this.resultMap);
        this.dialog.show();
        // The overlay is hidden only after the dialog is shown. It was shown in calculate before
        // the task started.
        LoadingOverlay.INSTANCE.hide();
    }
}
