/*
 * Bridges table input events to the activity's text field: a selected cell calls
 * showInputKeyboard, stores the pending and selected indexes on the activity and loads the cell
 * text into the field; a committed edit reloads the field only when the text changed.
 */
package app.anova.results;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import app.groups.GroupStore;

/**
 * Receives cell selection and edit events from the GroupStore table.
 */
public final class InputCallbackImpl implements GroupStore.InputListener {

    public final PDH100_AnovaUnFactor activity;

    public InputCallbackImpl(PDH100_AnovaUnFactor activity) {
        this.activity = activity;
    }

    @Override
    public void onCellSelected(int pendingIndex, int selectedIndex, String text) {
        PDH100_AnovaUnFactor ctx = activity;
        PDH100_AnovaUnFactor.showInputKeyboard(ctx);
        ctx.pendingIndex = pendingIndex;
        ctx.selectedIndex = selectedIndex;
        ctx.searchInput.setText(text);
        // Puts the cursor after the last character; empty text gives position 0.
        ctx.searchInput.setSelection(text.length());
    }

    public void onCommitted(String text, boolean changed) {
        if (changed) {
            PDH100_AnovaUnFactor ctx = activity;
            PDH100_AnovaUnFactor.showInputKeyboard(ctx);
            ctx.searchInput.setText(text);
            ctx.searchInput.setSelection(text.length());
        }
    }
}
