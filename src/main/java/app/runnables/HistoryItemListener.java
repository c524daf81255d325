/*
 * Loads a cluster-sampling history record into one of three fragments, or clears that fragment
 * when a record is already on screen. Counts and both comma lists are parsed once, before kind
 * picks the fragment. Each branch fills the count and parameter fields, locks the count and swaps
 * the result and calculate buttons. It then spreads the data column by column into the fragment's
 * cell array, rebuilds the grid and closes the history sheet.
 */
package app.runnables;

import android.view.View;
import android.widget.Toast;

import app.adapter.ConglomeradoAdapter;
import app.lorlelio.ClusterTotalFragment;
import app.lorlelio.LorleLioFragment;
import app.lorlelio.ProportionalClusterFragment;
import util.EditTextUtils;

/**
 * Recovered record of a cluster-sampling history: {DATOS (the grid, column by column), FILA (rows),
 * COLUMNA (columns), ESTRATOS (n), ERROR ("[M,]B,N" or "B,N")}. Kind picks the screen: 5 total,
 * 6 mean, 7 proportion. When a record is already shown (n filled) the inputs and grid are cleared
 * instead, as the stratified screens do.
 */
public final class HistoryItemListener implements ConglomeradoAdapter.SearchCallback {
    public final int kind;
    public final Object target;

    public HistoryItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String[] record) {
        String data = record[0];
        // Both counts are parsed before the clear check, so even a call that only clears needs
        // record[1] and record[2] to be integers.
        int rows = Integer.parseInt(record[1]);
        int columns = Integer.parseInt(record[2]);
        // Split with limit −1 keeps empty cells, so a blank cell still takes its slot and later
        // cells keep their index.
        String[] values = data.split(",", -1);
        // ERROR holds two fields, or three when M was known; the branches tell the forms apart by
        // the field count.
        String[] parameters = record[4].split(",", -1);
        switch (this.kind) {
            case 5: {
                ClusterTotalFragment fragment = (ClusterTotalFragment) this.target;
                // A filled cluster count means a record is showing, so this call only empties the
                // total screen's inputs and grid.
                if (!EditTextUtils.isEmpty(fragment.clusterCountInput)) {
                    fragment.clusterCountInput.setText("");
                    fragment.errorInput.setText("");
                    fragment.totalInput.setText("");
                    fragment.dataContainer.removeAllViews();
                    return;
                }
                fragment.clusterCountInput.setText(record[3]);
                // The total screen reads ERROR as two fields only: the error first, then the
                // total.
                fragment.errorInput.setText(parameters[0]);
                fragment.totalInput.setText(parameters[1]);
                fragment.clusterCountInput.setEnabled(false);
                // The result view is hidden and the calculate button shown, the same swap the
                // other two branches make.
                fragment.totalResultView.setVisibility(View.GONE);
                fragment.calculateButton.setVisibility(View.VISIBLE);
                if (data.isEmpty()) {
                    Toast.makeText(fragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
                }
                // Column-major: the index is column × rows + row, so with 4 rows, row 2 of column
                // 1 reads values[6]. Empty data skips the loop, because split leaves a single
                // empty field.
                for (int column = 0; !data.isEmpty() && column < columns; column++) {
                    for (int row = 0; row < rows; row++) {
                        fragment.cellValues[row][column] = values[column * rows + row];
                    }
                }
                fragment.dataContainer.removeAllViews();
                // The grid is rebuilt after the cells are filled, so it shows the restored values;
                // buildDataGrid takes columns before rows.
                fragment.buildDataGrid(columns, rows, 1);
                fragment.historySheet.dismiss();
                return;
            }
            case 6: {
                LorleLioFragment fragment = (LorleLioFragment) this.target;
                // Same clear rule as the total branch, also emptying the known-mean field.
                if (!EditTextUtils.isEmpty(fragment.clusterCountInput)) {
                    fragment.clusterCountInput.setText("");
                    fragment.errorInput.setText("");
                    fragment.totalClustersInput.setText("");
                    fragment.knownMeanInput.setText("");
                    fragment.dataContainer.removeAllViews();
                    return;
                }
                fragment.clusterCountInput.setText(record[3]);
                // Three parameters mean the mean cluster size M was known.
                if (parameters.length == 3) {
                    fragment.radioKnownVariance.setChecked(true);
                    fragment.knownMeanInput.setText(parameters[0]);
                    fragment.errorInput.setText(parameters[1]);
                    fragment.totalClustersInput.setText(parameters[2]);
                } else {
                    fragment.radioUnknownVariance.setChecked(true);
                    fragment.errorInput.setText(parameters[0]);
                    fragment.totalClustersInput.setText(parameters[1]);
                }
                fragment.clusterCountInput.setEnabled(false);
                fragment.resultButton.setVisibility(View.GONE);
                fragment.calculateButton.setVisibility(View.VISIBLE);
                if (data.isEmpty()) {
                    Toast.makeText(fragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
                }
                for (int column = 0; !data.isEmpty() && column < columns; column++) {
                    for (int row = 0; row < rows; row++) {
                        // Same column-major layout as the total branch, stored in dataCells.
                        fragment.dataCells[row][column] = values[column * rows + row];
                    }
                }
                fragment.dataContainer.removeAllViews();
                fragment.buildDataGrid(columns, rows, 1);
                fragment.sheetDialog.dismiss();
                return;
            }
            // Proportion screen, reached by kind 7 and by any other kind outside 5 and 6.
            default: {
                ProportionalClusterFragment fragment = (ProportionalClusterFragment) this.target;
                if (!EditTextUtils.isEmpty(fragment.clusterCountInput)) {
                    fragment.clusterCountInput.setText("");
                    fragment.errorInput.setText("");
                    fragment.totalClustersInput.setText("");
                    fragment.varianceInput.setText("");
                    fragment.dataContainer.removeAllViews();
                    return;
                }
                fragment.clusterCountInput.setText(record[3]);
                // Three parameters mean the mean cluster size M was known.
                if (parameters.length == 3) {
                    fragment.knownVarianceRadio.setChecked(true);
                    fragment.varianceInput.setText(parameters[0]);
                    fragment.errorInput.setText(parameters[1]);
                    fragment.totalClustersInput.setText(parameters[2]);
                } else {
                    fragment.unknownVarianceRadio.setChecked(true);
                    fragment.errorInput.setText(parameters[0]);
                    fragment.totalClustersInput.setText(parameters[1]);
                }
                fragment.clusterCountInput.setEnabled(false);
                fragment.resultButton.setVisibility(View.GONE);
                fragment.calculateButton.setVisibility(View.VISIBLE);
                if (data.isEmpty()) {
                    Toast.makeText(fragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
                }
                for (int column = 0; !data.isEmpty() && column < columns; column++) {
                    for (int row = 0; row < rows; row++) {
                        // Same column-major layout, stored in inputMatrix and rebuilt by
                        // buildInputGrid.
                        fragment.inputMatrix[row][column] = values[column * rows + row];
                    }
                }
                fragment.dataContainer.removeAllViews();
                fragment.buildInputGrid(columns, rows, 1);
                fragment.historyDialog.dismiss();
                return;
            }
        }
    }
}
