/*
 * Copies a GroupStore cell selection into SummaryTestFragment. It records the cell and row on the
 * fragment, focuses the data input and loads the cell text into it.
 */
package app.hypothesis2;

import app.groups.GroupStore;

public final class SelectionCallback implements GroupStore.InputListener {
    public final SummaryTestFragment fragment;

    public SelectionCallback(SummaryTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCellSelected(int cell, int row, String text) {
        SummaryTestFragment target = fragment;
        target.pendingIndex = cell;
        target.selectedRow = row;
        // Retry once if the first focus request is refused
        if (!target.dataInput.requestFocus()) {
            target.dataInput.requestFocus();
        }

        target.dataInput.setText(text);
        // The cursor goes after the last character. For "12.5", setSelection(4) places it at the
        // end.
        target.dataInput.setSelection(text.length());
    }
}
