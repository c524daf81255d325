/*
 * Fills a bottom sheet for one formula row and shows it. The sheet gets the touch_formula layout,
 * a caption built from the row's title, and a centred LaTeX view whose drawable arrives through
 * BackgroundRenderer and FormulaClickListener. The sheet is shown and the loading overlay hidden
 * whether or not the views were found.
 */
package chart;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.ui.BackgroundRenderer;

import app.results.StatRow;

import ru.noties.jlatexmath.JLatexMathView;

import overlay.LoadingOverlay;

public final class FormulaRenderTask implements Runnable {
    public final DataModel model;
    public final BottomSheetDialog sheet;
    public final StatRow formula;

    public FormulaRenderTask(DataModel model, BottomSheetDialog sheet, StatRow formula) {
        this.model = model;
        this.sheet = sheet;
        this.formula = formula;
    }

    @Override
    public final void run() {
        // Throws NullPointerException when the model is null; the model is not otherwise read.
        this.model.getClass();
        StatRow item = this.formula;
        String text = item.title;
        BottomSheetDialog sheet = this.sheet;
        sheet.setContentView(R.layout.touch_formula);
        JLatexMathView formula = sheet.findViewById(R.id.formula_Formula);
        TextView text2 = sheet.findViewById(R.id.txtFormula);
        if (formula != null) {
            formula.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        }
        // The caption and rendering need both views; if either is missing, the sheet still opens
        // without them.
        if (!(formula == null || text2 == null)) {
            // The caption is the localized word for formula, " : ", then the row title.
            text2.setText(String.format("%s : %s", sheet.getContext().getString(R.string.formula), text));
            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            FormulaClickListener callback = new FormulaClickListener(formula, 0);
            renderer.render(item.latex, callback);
        }
        sheet.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
