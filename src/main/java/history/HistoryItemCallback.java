/*
 * Result callback of a Neyman fragment's history list that works as a toggle. If a strata count is
 * already entered, it empties the inputs and the grid. Otherwise it fills the inputs from the
 * record, restores the saved cells and rebuilds the grid.
 */
package history;

import android.view.View;
import android.widget.Toast;

import app.stratified.NeymanFragment;
import app.ui.rows.ResultsAdapter;
import util.EditTextUtils;

/**
 * Recovered record of the Neyman-allocation history, as the other stratified screens load theirs:
 * {DATOS, FILA (strata), COLUMNA (grid columns), ESTRATOS, ERROR}. When a record is already shown
 * (strata count filled) the inputs and grid are cleared instead.
 */
public final class HistoryItemCallback implements ResultsAdapter.ResultsCallback {
    public final NeymanFragment fragment;

    public HistoryItemCallback(NeymanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String[] record) {
        NeymanFragment fragment = this.fragment;
        // This branch returns before historyDialog is dismissed, so the dialog stays open.
        if (!EditTextUtils.isEmpty(fragment.strataCountInput)) {
            fragment.strataCountInput.setText("");
            fragment.errorInput.setText("");
            fragment.dataContainer.removeAllViews();
            return;
        }
        String data = record[0];
        // record needs at least five entries, and entries 1 and 2 must be integers or parseInt
        // throws NumberFormatException.
        int rows = Integer.parseInt(record[1]);
        int columns = Integer.parseInt(record[2]);
        fragment.strataCountInput.setText(record[3]);
        fragment.errorInput.setText(record[4]);
        fragment.strataCountInput.setEnabled(false);
        fragment.resultNeymanView.setVisibility(View.GONE);
        fragment.calculateButton.setVisibility(View.VISIBLE);
        // With no data the inputs are still filled and the count locked, but no grid is built and
        // the dialog stays open.
        if (data.isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved column by column (NeymanClickListener), cells kept as savedStrings[stratum][column].
        String[] values = data.split(",", -1);
        // The -1 limit keeps trailing empty cells, so "1,," gives three values; there must be at
        // least rows × columns of them. With rows 2 and columns 3, "a,b,c,d,e,f" puts a and b in
        // column 0 and c and d in column 1.
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < rows; row++) {
                fragment.savedStrings[row][column] = values[column * rows + row];
            }
        }
        // Old cells are removed first so that only the recovered grid remains.
        fragment.dataContainer.removeAllViews();
        fragment.buildInputGrid(columns, rows, 1);
        fragment.historyDialog.dismiss();
    }
}
