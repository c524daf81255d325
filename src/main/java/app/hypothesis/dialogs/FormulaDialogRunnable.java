/*
 * Builds and shows the formula bottom sheet for one result row. It touches views, so it must run
 * on the main thread, where FormulaPostRunnable posts it. The sheet's content is replaced by the
 * formula layout, the heading is set and the row's LaTeX handed to the renderer, then the sheet
 * opens.
 */
package app.hypothesis.dialogs;

import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import ru.noties.jlatexmath.JLatexMathView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.results.StatRow;

import app.history.LatexDrawableSetter;

import app.ui.BackgroundRenderer;

import overlay.LoadingOverlay;

/**
 * Main-thread UI runnable: fills the formula bottom sheet, renders the LaTeX into it,
 * shows it and hides the loading overlay.
 */
public final class FormulaDialogRunnable implements Runnable {

    public final PhTestModel controller;
    public final BottomSheetDialog dialog;
    public final StatRow      data;

    public FormulaDialogRunnable(PhTestModel controller, BottomSheetDialog dialog, StatRow data) {
        this.controller = controller;
        this.dialog     = dialog;
        this.data       = data;
    }

    @Override
    public void run() {
        String name = data.title;
        dialog.setContentView(R.layout.touch_formula);
        JLatexMathView formulaView = dialog.findViewById(R.id.formula_Formula);
        TextView label = dialog.findViewById(R.id.txtFormula);
        if (formulaView != null) {
            // Centred both ways before the formula is rendered.
            formulaView.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        }
        // If either view is missing, the heading and rendering are skipped, yet the sheet still
        // opens and the overlay is still hidden, so the overlay never stays on screen. The heading
        // reads the localized formula word, " : ", then the row title.
        if (label != null && formulaView != null) {
            label.setText(String.format("%s : %s", dialog.getContext().getString(R.string.formula), name));
            BackgroundRenderer.INSTANCE.render(data.latex, new LatexDrawableSetter(formulaView, 0));
        }
        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
