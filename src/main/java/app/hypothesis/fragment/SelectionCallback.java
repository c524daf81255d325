/*
 * Table cell-selection callback: records the tapped cell and loads its text into the expression
 * field for editing.
 */
package app.hypothesis.fragment;

import app.groups.GroupStore;

public final class SelectionCallback implements GroupStore.InputListener {
    public final HypothesisFragment fragment;

    public SelectionCallback(HypothesisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCellSelected(int position, int index, String field) {
        final HypothesisFragment host = this.fragment;
        host.selectionEnd = position;
        host.selectionStart = index;
        // A second focus request is made only when the first one returns false.
        if (!host.expressionInput.requestFocus()) host.expressionInput.requestFocus();
        host.expressionInput.setText(field);
        // Places the cursor after the last character, so keyboard input appends to the cell text.
        host.expressionInput.setSelection(field.length());
    }


}
