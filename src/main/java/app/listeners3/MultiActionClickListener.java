package app.listeners3;

import android.view.View;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import java.util.List;

import app.search.StatisticsCalculator;
import app.listeners.BackPressCallback;
import app.stratified.OptimalAllocationFragment;

/**
 * Listener for handling click events.
 * The action, chosen by id, updates a picked cell or toggles the calculator views.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * 0 updates an interval cell, 1 updates an ungrouped cell, and any other value closes the
     * calculator panel.
     */
    public final int actionId;
    /**
     * host and items are cast to each branch's types, so the ids and objects must be paired
     * correctly.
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
                int row = intervalosActivity.selectedRow;
                int column = intervalosActivity.selectedColumn;
                // Both indices must be set; -1 means no cell was picked, and the click is then
                // ignored.
                if (row != -1 && column != -1) {
                    String intervalText = intervalosActivity.valueInput.getText().toString();
                    // This presenter reference is unused because updateCell is static.
                    StatisticsCalculator intervalCalculator = intervalosActivity.presenter;
                    // The callback gets the row so that only that row needs refreshing after the
                    // update.
                    CalculationCallback calculationCallback = new CalculationCallback(intervalosActivity, row);
                    StatisticsCalculator.updateCell(row, column, intervalText, intervalItems, calculationCallback);
                }
                break;
            case 1:
                PDH101_NoAgrupados noAgrupadosActivity = (PDH101_NoAgrupados) host;
                List dataItems = (List) items;
                if (noAgrupadosActivity.selectedSuggestion != -1 && noAgrupadosActivity.lastSearchIndex != -1) {
                    String searchText = noAgrupadosActivity.searchField.getText().toString();
                    StatisticsCalculator calculator = noAgrupadosActivity.presenter;
                    // Reuses row and column from the first branch's scope, since switch cases
                    // share one block.
                    row = noAgrupadosActivity.selectedSuggestion;
                    column = noAgrupadosActivity.lastSearchIndex;
                    BackPressCallback backPressCallback = new BackPressCallback(noAgrupadosActivity, 1);
                    StatisticsCalculator.updateCell(row, column, searchText, dataItems, backPressCallback);
                }
                break;
            default:
                OptimalAllocationFragment fragment = (OptimalAllocationFragment) host;
                LinearLayout layout = (LinearLayout) items;
                // Hiding the close button and the panel while showing the calculator button
                // returns the fragment to its collapsed state.
                fragment.closeButton.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                fragment.calculatorButton.setVisibility(View.VISIBLE);
        }

    }
}
