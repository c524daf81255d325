/*
 * Handles a tap on a frequency-table result row. It builds a bottom sheet from the formula layout
 * and writes the row title after the localized formula caption. It then hands the row's LaTeX to
 * BackgroundRenderer, which fills the formula view through a LatexDrawableSetter. The loading
 * overlay is shown at the start of this main-thread call and hidden at its end.
 */
package app.itemlisteners;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import ru.noties.jlatexmath.JLatexMathView;

import chart.FrequencyTable;
import app.history.LatexDrawableSetter;
import app.results.StatRow;
import app.stats.list.ResultAdapter;
import app.ui.BackgroundRenderer;
import overlay.LoadingOverlay;

/**
 * Row tap in the frequency-table results: opens a sheet with the row's name and its formula drawn from
 * LaTeX.
 */
public final class FrequencyItemListener implements ResultAdapter.ItemClickListener {
    public final FrequencyTable table;
    public final PDH101_TablaFrecuencia activity;

    public FrequencyItemListener(FrequencyTable table, PDH101_TablaFrecuencia activity) {
        this.table = table;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(StatRow item) {
        LoadingOverlay.INSTANCE.show(this.activity);
        BottomSheetDialog sheet = new BottomSheetDialog(this.activity);
        // The content is set first so that the lookups below find the formula views.
        sheet.setContentView(R.layout.touch_formula);
        JLatexMathView formula = sheet.findViewById(R.id.formula_Formula);
        TextView label = sheet.findViewById(R.id.txtFormula);
        // If either view is missing from the layout, the sheet is still shown, only without
        // caption or formula.
        if (formula != null && label != null) {
            formula.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
            label.setText(String.format("%s : %s", this.activity.getString(R.string.formula), item.title));
            // Drawing is handed off, so the sheet can appear before the formula drawable is set
            // into the view.
            BackgroundRenderer.INSTANCE.render(item.latex, new LatexDrawableSetter(formula, 0));
        }
        sheet.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
