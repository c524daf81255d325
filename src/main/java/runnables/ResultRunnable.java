/*
 * Builds the seven result rows from one SampleStats, then a dialog that holds a RecyclerView of
 * them; the adapter's listener opens a bottom sheet for each tap. Every row carries a display
 * symbol, the value as text and a LaTeX formula, and all three switch between population and
 * sample forms on the one flag. It must run on the main thread, since it inflates views and shows
 * dialogs.
 */
package runnables;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.history.LatexDrawableSetter;
import app.results.StatRow;
import app.stats.list.ResultAdapter;
import app.ui.BackgroundRenderer;
import app.ui.listeners.DialogDismissListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import overlay.LoadingOverlay;

import ru.noties.jlatexmath.JLatexMathView;

import sampling.SampleType;

import stats2.SampleStats;

/**
 * Kind 3: shows the variance calculator's results (n, Σx, mean, variance, deviation, mean
 * deviation, standard error; population or sample symbols) in a full-screen dialog, one card per
 * value; a tapped card shows its formula. The loading overlay is hidden once the dialog is shown.
 */
public final class ResultRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ResultRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) this.target;
        SampleStats stats = (SampleStats) this.argument;
        // Any type other than POBLACIONAL, including MUESTRAL, takes the sample symbols and the
        // n−1 variance formula.
        boolean population = stats.type == SampleType.POBLACIONAL;
        ArrayList<StatRow> rows = new ArrayList<>();
        // String.valueOf prints each statistic with no rounding or formatting.
        rows.add(new StatRow(calculator.getString(R.string.textDato), population ? "N" : "n", String.valueOf(stats.count), "", "",
                population ? "N" : "n"));
        rows.add(new StatRow(calculator.getString(R.string.titleSumDatos), "Σx", String.valueOf(stats.sum), "", "",
                "Σx = \\sum_{i=1}^{n}x_{i}"));
        rows.add(new StatRow(calculator.getString(R.string.titleMedia), population ? "μ" : "x̄", String.valueOf(stats.mean), "", "",
                population ? "μ = \\frac{\\sum_{i=1}^N(x_{i})}{N}" : "\\overline{x} = \\frac{\\sum_{i=1}^n(x_{i})}{n}"));
        rows.add(new StatRow(calculator.getString(R.string.titleVarianza), population ? "σ²" : "S²", String.valueOf(stats.variance), "", "",
                population ? "σ² = \\frac{\\sum_{i=1}^N(x_{i}-μ)^2}{N}" : "S² = \\frac{\\sum_{i=1}^n(x_{i}-\\overline{x})^2}{n-1}"));
        rows.add(new StatRow(calculator.getString(R.string.titleDesviacionStandard), population ? "σ" : "S", String.valueOf(stats.stdDev), "", "",
                population ? "σ = \\sqrt{σ^2}" : "S = \\sqrt{S^2}"));
        rows.add(new StatRow(calculator.getString(R.string.titleDesviacionMedia), "DM", String.valueOf(stats.meanAbsDev), "", "",
                population ? "Dm = \\frac{\\sum_{i=1}^N|x_{i}-μ|}{N}" : "Dm = \\frac{\\sum_{i=1}^n|x_{i}-\\overline{x}|}{n}"));
        rows.add(new StatRow(calculator.getString(R.string.titleErrorEstandar), "e", String.valueOf(stats.stdError), "", "",
                population ? "e = \\frac{σ}{\\sqrt{N}}" : "e = \\frac{S}{\\sqrt{n}}"));

        // The full-screen Material Light theme without an action bar makes the dialog cover the
        // calculator.
        AlertDialog.Builder builder = new AlertDialog.Builder(calculator, android.R.style.Theme_Material_Light_NoActionBar);
        View content = calculator.getLayoutInflater().inflate(R.layout.container_principal, null);
        builder.setView(content);
        AlertDialog dialog = builder.create();
        ((Button) content.findViewById(R.id.back)).setOnClickListener(new DialogDismissListener(dialog, 0));
        RecyclerView list = new RecyclerView(calculator);
        list.setLayoutManager(new LinearLayoutManager(calculator));
        ResultAdapter adapter = new ResultAdapter(rows);
        // Each tap builds a new bottom sheet; nothing is reused between taps.
        adapter.listener = row -> {
            BottomSheetDialog sheet = new BottomSheetDialog(calculator);
            sheet.setContentView(R.layout.touch_formula);
            JLatexMathView formula = sheet.findViewById(R.id.formula_Formula);
            TextView label = sheet.findViewById(R.id.txtFormula);
            // If the sheet layout lacks either view, the sheet still opens, only without the
            // formula and caption.
            if (formula != null && label != null) {
                formula.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
                label.setText(String.format("%s : %s", calculator.getString(R.string.formula), row.title));
                // The formula is rendered through BackgroundRenderer and set on the view by
                // LatexDrawableSetter, not drawn here.
                BackgroundRenderer.INSTANCE.render(row.latex, new LatexDrawableSetter(formula, 0));
            }
            sheet.show();
        };
        list.setAdapter(adapter);
        ((LinearLayout) content.findViewById(R.id.P_Simple)).addView(list);
        dialog.show();
        // Hiding comes after show, so the overlay stays up until the dialog is on screen.
        LoadingOverlay.INSTANCE.hide();
    }
}
