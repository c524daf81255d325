/*
 * Applies one of three actions chosen by id. Ids 0 and 1 take the text from the host activity's
 * input field and hand it, with the stored row and column, the list and a callback, to
 * HypothesisController.changeListItem. The row and column come from fields that
 * ResultCallbackHandler.onCellSelected fills when a cell is picked. Any other id swaps views on an
 * OptimalAllocationFragment.
 */
package app.listeners3;

import android.view.View;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import java.util.List;

import app.search.BaseControllerValidacion;
import app.hypothesis.registry.HypothesisController;
import app.listeners.BackPressCallback;
import app.stratified.OptimalAllocationFragment;

/**
 * Listener for handling click events.
 * The action, chosen by id, updates a picked cell or toggles the calculator views.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int actionId;
    /**
     * The host and items types depend on the id. Ids 0 and 1 need an activity and a List, and any
     * other id needs the fragment and a LinearLayout. A mismatch throws ClassCastException.
     */
    public final Object host;
    public final Object items;

    public MultiActionClickListener(Object host, int actionId, Object items) {
        this.actionId = actionId;
        this.host = host;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                PDH101_AgrupadoIntervalos intervalosActivity = (PDH101_AgrupadoIntervalos) host;
                List intervalItems = (List) items;
                int row = intervalosActivity.selectionFirst;
                int column = intervalosActivity.selectionThird;
                // Both indices must be set. A -1 in either one means no cell was picked, so the
                // click changes nothing.
                if (row != -1 && column != -1) {
                    String intervalText = intervalosActivity.inputFourth.getText().toString();
                    // This presenter reference is unused because changeListItem is static.
                    BaseControllerValidacion intervalCalculator = intervalosActivity.calculator;
                    CheckedSelectionConsumer calculationCallback = new CheckedSelectionConsumer(intervalosActivity, row);
                    // The arguments are the row, the column, the new text, the list and the
                    // callback that follows up on the change.
                    HypothesisController.changeListItem(row, column, intervalText, intervalItems, calculationCallback);
                }
                break;
            case 1:
                PDH101_NoAgrupados noAgrupadosActivity = (PDH101_NoAgrupados) host;
                List dataItems = (List) items;
                // The same -1 check as in case 0, here on the ungrouped screen's two index fields.
                if (noAgrupadosActivity.selectedSuggestionIndex != -1 && noAgrupadosActivity.lastSearchIndex != -1) {
                    String searchText = noAgrupadosActivity.searchField.getText().toString();
                    BaseControllerValidacion calculator = noAgrupadosActivity.statisticsPresenter;
                    // row and column are declared in case 0 but are still in scope in this case,
                    // because switch cases share one block. Here they are assigned, not
                    // redeclared.
                    row = noAgrupadosActivity.selectedSuggestionIndex;
                    column = noAgrupadosActivity.lastSearchIndex;
                    BackPressCallback backPressCallback = new BackPressCallback(noAgrupadosActivity, 1);
                    HypothesisController.changeListItem(row, column, searchText, dataItems, backPressCallback);
                }
                break;
            default:
                OptimalAllocationFragment fragment = (OptimalAllocationFragment) host;
                LinearLayout layout = (LinearLayout) items;
                // The close view and the passed layout are hidden before the calculator view is
                // shown, so the two never appear together.
                fragment.cerrarVruta.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                fragment.calculadoraVruta.setVisibility(View.VISIBLE);
        }

    }
}
