/*
 * Loads a stratified-mean history record into the fragment, or clears the fragment when a record
 * is already loaded. The strata and grid-row counts are parsed and the inputs and buttons are set.
 * The Wi radio follows the row count, and the flat data string is spread into cellValues. The
 * input grid is then rebuilt from those cells before the history sheet closes.
 */
package app.runnables;

import android.view.View;
import android.widget.Toast;

import app.stratified.StratifiedMeanFragment;
import app.ui.rows.ResultsAdapter;
import util.EditTextUtils;

/**
 * Recovered record of the stratified-mean history (kind 3), as the other stratified screens load
 * theirs: {DATOS, FILA (strata), COLUMNA (grid rows: 2, or 3 with known Wi), ESTRATOS, ERROR}.
 * When a record is already shown (strata count filled) the inputs and grid are cleared instead.
 */
public final class AdapterCallback implements ResultsAdapter.ResultsCallback {
    public final int kind;
    public final StratifiedMeanFragment fragment;

    public AdapterCallback(int kind, StratifiedMeanFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String[] record) {
        StratifiedMeanFragment fragment = this.fragment;
        // A filled strata count means a record is already showing, so this call only empties the
        // inputs and grid and never reads record.
        if (!EditTextUtils.isEmpty(fragment.strataCountInput)) {
            fragment.strataCountInput.setText("");
            fragment.errorInput.setText("");
            fragment.dataContainer.removeAllViews();
            return;
        }
        String data = record[0];
        int strata = Integer.parseInt(record[1]);
        int rows = Integer.parseInt(record[2]);
        fragment.strataCountInput.setText(record[3]);
        fragment.errorInput.setText(record[4]);
        // The strata count is locked because the grid built below is sized from it.
        fragment.strataCountInput.setEnabled(false);
        fragment.resultButton.setVisibility(View.GONE);
        fragment.calculateButton.setVisibility(View.VISIBLE);
        if (rows == 3) {
            fragment.wiKnownRadio.setChecked(true);
            fragment.wiLabel.setVisibility(View.VISIBLE);
        } else {
            fragment.wiUnknownRadio.setChecked(true);
            fragment.wiLabel.setVisibility(View.GONE);
        }
        if (data.isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
        }
        // Saved row by row (StratifiedCalcListener), cells kept as cellValues[stratum][row].
        String[] values = data.split(",", -1);
        // The index is row × strata + stratum: with 3 strata, row 1 stratum 2 reads values[5].
        // Empty data skips the loop, since split leaves one empty field.
        for (int row = 0; row < rows && !data.isEmpty(); row++) {
            for (int stratum = 0; stratum < strata; stratum++) {
                fragment.cellValues[stratum][row] = values[row * strata + stratum];
            }
        }
        fragment.dataContainer.removeAllViews();
        fragment.buildInputGrid(rows, strata, 1);
        fragment.historySheet.dismiss();
    }
}
