package app.hypothesis.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.stats.normal.CalleRenPresenter;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.HashMap;

import overlay.LoadingOverlay;
import stats.hypothesis.ZTestCalculator;

import androidx.fragment.app.FragmentActivity;

/**
 * Tarea para realizar cálculos en segundo plano
 */
public final class CalculationTask implements Runnable {
    /**
     * Runs on a background executor; all results reach the UI through the handler.
     */
    public final CalleRenFragment owner;
    public final CalleRenPresenter calculator;
    public final String significanceText;
    public final String hypothesisText;
    public final double mean;
    public final double sampleStdDev;
    public final double deviation;
    public final int sampleSize;
    public final Handler handler;
    public final LinearLayout layout;
    public final AlertDialog dialog;

    /**
     * Constructor de CalculationTask
     * @param owner Fragmento principal
     * @param calculator Calculadora de hipótesis
     * @param significanceText Valor de significancia
     * @param hypothesisText Texto de hipótesis
     * @param mean Valor de la media
     * @param sampleStdDev Valor del campo de media muestral
     * @param deviation Desviación estándar
     * @param sampleSize Tamaño de muestra
     * @param handler Handler para comunicación con el hilo principal
     * @param layout Layout para mostrar resultados
     * @param dialog Diálogo de resultados
     */
    public CalculationTask(CalleRenFragment owner, CalleRenPresenter calculator, String significanceText, String hypothesisText, double mean, double sampleStdDev, double deviation, int sampleSize, Handler handler, LinearLayout layout, AlertDialog dialog) {
        this.owner = owner;
        this.calculator = calculator;
        this.significanceText = significanceText;
        this.hypothesisText = hypothesisText;
        this.mean = mean;
        this.sampleStdDev = sampleStdDev;
        this.deviation = deviation;
        this.sampleSize = sampleSize;
        this.handler = handler;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentActivity activity = owner.requireActivity();
        // Significance arrives as text and is parsed here, on the worker thread, not on the UI
        // thread.
        double parseDouble;
        try {
            parseDouble = Double.parseDouble(this.significanceText);
        } catch (NumberFormatException e) {
            // Significance that is not a number hides the overlay shown in calculate and asks for
            // the data, as calculate does for the other fields.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    LoadingOverlay.INSTANCE.hide();
                    Toast.makeText(activity, activity.getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // The result is stored on the presenter before buildTexts runs, so buildTexts can read it.
        this.calculator.result = new ZTestCalculator(activity, parseDouble, this.hypothesisText, this.mean, this.sampleStdDev, this.deviation, this.sampleSize);
        // buildTexts gets the same mean, hypothesis, significance and deviation values that were
        // passed to the calculator.
        HashMap texts = this.calculator.buildTexts(activity, this.mean, this.hypothesisText, parseDouble, this.deviation);
        // The views may only be touched on the main thread, so the display step is posted to the
        // handler and not run here.
        this.handler.post(new ResultDisplayTask(this.owner, this.calculator, this.layout, texts, this.dialog));
    }
}
