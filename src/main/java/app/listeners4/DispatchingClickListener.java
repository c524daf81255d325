package app.listeners4;

import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import java.util.List;

import actions.ClickAction;
import app.dice.DialogHolder;
import app.search.StatisticsCalculator;

/**
 * One listener class serving two click roles, chosen by kind. The meaning of first and second
 * depends on kind, and they are cast without checks.
 */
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
            // Kind 0: first is the activity, second the item list. Nothing is calculated until
            // both a suggestion and a search index are set (neither is -1).
            case 0 -> {
                PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) first;
                List items = (List) second;
                if (activity.selectedSuggestion != -1 && activity.lastSearchIndex != -1) {
                    String target = activity.searchField.getText().toString();
                    StatisticsCalculator presenter = activity.presenter;
                    int index = activity.selectedSuggestion;
                    int length = activity.lastSearchIndex;
                    ResultConsumer consumer = new ResultConsumer(0, activity);
                    presenter.getClass();
                    StatisticsCalculator.calculate(index, length, target, items, consumer);
                }
            }
            // Any other kind: first is a dialog holder, second the action. The dialog is dismissed
            // before the action runs, so the action sees it closed.
            default -> {
                DialogHolder holder = (DialogHolder) first;
                ClickAction callback = (ClickAction) second;
                holder.getDialog().dismiss();
                callback.run();
            }
        }
    }
}
