/*
 * Builds a new bottom sheet for each tapped result row while the loading overlay shows. The
 * formula image comes from BackgroundRenderer, which hands the drawable to a LatexDrawableSetter
 * bound to the sheet's formula view.
 */
package app.clickhandlers;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import ru.noties.jlatexmath.JLatexMathView;

import app.tables.IntervalTable;
import app.history.LatexDrawableSetter;
import app.results.StatRow;
import app.stats.list.ResultAdapter;
import app.ui.BackgroundRenderer;
import overlay.LoadingOverlay;

/**
 * Row tap in the grouped-by-value results: opens a sheet with the row's name and its formula drawn from
 * LaTeX.
 */
public final class ItemClickHandler implements ResultAdapter.ItemClickListener {
    public final IntervalTable table;
    public final PDH101_AgrupadoPuntualmente activity;

    public ItemClickHandler(IntervalTable table, PDH101_AgrupadoPuntualmente activity) {
        this.table = table;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(StatRow item) {
        // The overlay is hidden at the end of this method, once the sheet is shown, whether or not
        // the formula views were found.
        LoadingOverlay.INSTANCE.show(this.activity);
        BottomSheetDialog sheet = new BottomSheetDialog(this.activity);
        // The content is set first so that the lookups below find the formula views.
        sheet.setContentView(R.layout.touch_formula);
        JLatexMathView formula = sheet.findViewById(R.id.formula_Formula);
        TextView label = sheet.findViewById(R.id.txtFormula);
        // If the layout lacks either view, the sheet still opens, only without the label and
        // formula.
        if (formula != null && label != null) {
            formula.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
            label.setText(String.format("%s : %s", this.activity.getString(R.string.formula), item.title));
            // The drawable reaches the view through the callback and is not returned here, so the
            // sheet may appear before the formula does.
            BackgroundRenderer.INSTANCE.render(item.latex, new LatexDrawableSetter(formula, 0));
        }
        sheet.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
