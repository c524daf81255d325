/*
 * Records the cell picked from the activity's GroupStore and loads its text into the search field.
 * It stores the two indices that DispatchingClickListener kind 0 later needs to be other than -1.
 */
package app.listeners4;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import app.groups.GroupStore;

public final class SelectionListener implements GroupStore.InputListener {
    public final PDH101_AgrupadoPuntualmente activity;

    public SelectionListener(PDH101_AgrupadoPuntualmente activity) {
        this.activity = activity;
    }

    @Override
    public final void onCellSelected(int suggestionIndex, int searchIndex, String text) {
        PDH101_AgrupadoPuntualmente activity = this.activity;
        activity.selectedSuggestionIndex = suggestionIndex;
        activity.lastSearchIndex = searchIndex;
        if (!activity.searchField.requestFocus()) {
            activity.searchField.requestFocus();
        }

        activity.searchField.setText(text);
        // Puts the cursor after the last character, so typing continues at the end of the loaded
        // text.
        activity.searchField.setSelection(text.length());
    }
}
