package app.stats.graphs;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import ru.noties.jlatexmath.JLatexMathView;

import app.results.StatRow;
import app.formula.LatexDrawableCallback;
import overlay.LoadingOverlay;
import app.ui.BackgroundRenderer;

/**
 * {@link Runnable} that builds and shows a {@link BottomSheetDialog}
 * presenting a formula as text and as a rendered LaTeX image.
 *
 * The formula label and LaTeX code are taken from a {@link StatRow} and
 * displayed using a {@link JLatexMathView} widget connected to an {@link LatexDrawableCallback}.
 */
public final class FormulaDialogRunnable implements Runnable {
    /**
     * {@link GraphData} instance the dialog belongs to.
     */
    public final GraphData graphData;

    /**
     * {@link BottomSheetDialog} used to display the formula.
     */
    public final BottomSheetDialog dialog;

    /**
     * {@link StatRow} holding the formula label and its LaTeX code.
     */
    public final StatRow formulaData;

    /**
     * Convenience constructor that wires all dependencies required to
     * create and show the formula dialog.
     *
     * @param graphData provider of statistical data.
     * @param dialog dialog used to display the formula.
     * @param formulaData object representing the formula and its LaTeX code.
     */
    public FormulaDialogRunnable(GraphData graphData, BottomSheetDialog dialog, StatRow formulaData) {
        this.graphData = graphData;
        this.dialog = dialog;
        this.formulaData = formulaData;
    }

    /**
     * Prepares and shows the formula dialog by setting the layout,
     * locating all relevant views, updating the formula caption text
     * and rendering the LaTeX formula, then shows the dialog and hides
     * the loading overlay.
     */
    @Override
    public void run() {
        String formulaText = formulaData.title;

        BottomSheetDialog dialog = this.dialog;

        // The layout must be set before looking up the views.
        dialog.setContentView(R.layout.touch_formula);

        JLatexMathView formulaLatex = dialog.findViewById(R.id.formula_Formula);
        TextView txtFormula = dialog.findViewById(R.id.txtFormula);

        // Both fields are set to 1 before any text or rendering happens.
        if (formulaLatex != null) {
            formulaLatex.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        }

        // Caption and rendering run only when both views exist; otherwise the dialog still shows,
        // empty.
        if (txtFormula != null && formulaLatex != null) {
            // Produces "<formula string> : <label>" using the localized resource text.
            txtFormula.setText(String.format("%s : %s", dialog.getContext().getString(R.string.formula), formulaText));

            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            LatexDrawableCallback latexCallback = new LatexDrawableCallback(formulaLatex, 1);
            // The LaTeX is rendered through the shared renderer and delivered to the view by the
            // callback, so the image can arrive after show.
            renderer.render(formulaData.latex, latexCallback);
        }

        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
