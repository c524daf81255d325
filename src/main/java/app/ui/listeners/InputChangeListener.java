/*
 * Copies a cell selection from GroupStore into the regression activity: both indices, which
 * ClickActionListener checks before it runs a task, and the cell text into the second input.
 */
package app.ui.listeners;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

import app.groups.GroupStore;

public final class InputChangeListener implements GroupStore.InputListener {
    public final PDH100_RegresionLineal activity;

    public InputChangeListener(PDH100_RegresionLineal activity) {
        this.activity = activity;
    }

    @Override
    public void onCellSelected(int lastIndex, int selectedIndex, String text) {
        activity.lastIndex = lastIndex;
        activity.selectedIndex = selectedIndex;
        activity.secondInput.setText(text);
        // Places the cursor after the text, for example at position 4 for "12.5".
        activity.secondInput.setSelection(text.length());
    }
}
