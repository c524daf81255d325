/*
 * Handles clicks for two unrelated cases chosen by kind; first and second hold the objects each
 * case casts to. Kind 0 takes the grouping activity and a list. Once a cell has been picked, it
 * passes the search field's text and the two recorded positions to
 * HypothesisController.changeListItem; SelectionListener is what records those positions. Every
 * other kind dismisses a DialogHolder's dialog and then runs a no-argument callback.
 */
package app.listeners4;

import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.dice.DialogHolder;
import app.search.BaseControllerValidacion;
import app.hypothesis.registry.HypothesisController;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) first;
                List items = (List) second;
                // A value of -1 in either index means no cell has been picked yet, so the click
                // does nothing.
                if (activity.selectedSuggestionIndex != -1 && activity.lastSearchIndex != -1) {
                    String target = activity.searchField.getText().toString();
                    BaseControllerValidacion presenter = activity.statisticsPresenter;
                    int index = activity.selectedSuggestionIndex;
                    int length = activity.lastSearchIndex;
                    ResultConsumer consumer = new ResultConsumer(0, activity);
                    // Calling getClass on a null presenter throws NullPointerException here,
                    // before the list is touched.
                    presenter.getClass();
                    HypothesisController.changeListItem(index, length, target, items, consumer);
                }
            }
            default -> {
                DialogHolder holder = (DialogHolder) first;
                Function0 callback = (Function0) second;
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                holder.getDialog().dismiss();
                callback.invoke();
            }
        }
    }
}
