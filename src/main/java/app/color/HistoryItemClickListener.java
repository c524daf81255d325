/*
 * Restores a saved calculation record into a stratified-sampling fragment, and labels the tabs of
 * a continuous-distribution screen. One listener object serves both callbacks through a single
 * untyped target. Each callback casts that target to a different type, so an instance only works
 * for the callback that matches the object it was built with. Any other pairing throws
 * ClassCastException.
 */
package app.color;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;

import app.stratified.StratifiedFragment;
import app.ui.rows.ResultsAdapter;

import util.EditTextUtils;

public final class HistoryItemClickListener implements ResultsAdapter.ResultsCallback, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Holds either the fragment (for onResult) or the activity (for onConfigureTab), depending on
     * which callback this instance is registered for.
     */
    public final Object target;

    public HistoryItemClickListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onResult(String[] values) {
        StratifiedFragment fragment = (StratifiedFragment) this.target;
        // A non-empty strata count means data is already loaded, so this call only clears the
        // inputs and the grid and loads nothing. The record is restored only when the field is
        // empty.
        if (!EditTextUtils.isEmpty(fragment.strataCountInput)) {
            fragment.strataCountInput.setText("");
            fragment.errorInput.setText("");
            fragment.dataContainer.removeAllViews();
        } else {
            // values[2] chooses the radio and is also the row count below: 3 checks the known
            // option and 2 the unknown one. Any other value leaves both radios as they were.
            if (Integer.parseInt(values[2]) == 3) {
                fragment.wiKnownRadio.setChecked(true);
            } else if (Integer.parseInt(values[2]) == 2) {
                fragment.wiUnknownRadio.setChecked(true);
            }
            // Both radios are locked after a restore, whichever one ended up checked.
            fragment.wiKnownRadio.setEnabled(false);
            fragment.wiUnknownRadio.setEnabled(false);
            if (fragment.wiUnknownRadio.isChecked()) {
                fragment.wiLabel.setVisibility(View.GONE);
            }
            if (fragment.wiKnownRadio.isChecked()) {
                fragment.wiLabel.setVisibility(View.VISIBLE);
            }
            String storedValues = values[0];
            int cols = Integer.parseInt(values[1]);
            int rows = Integer.parseInt(values[2]);
            String strataCount = values[3];
            String errorProbability = values[4];
            fragment.strataCountInput.setText(strataCount);
            fragment.errorInput.setText(errorProbability);
            fragment.strataCountInput.setEnabled(false);
            fragment.resultText.setVisibility(View.GONE);
            fragment.calculateButton.setVisibility(View.VISIBLE);
            // An empty record only shows a toast and is still processed. Every cell then becomes
            // "".
            if (storedValues.isEmpty()) {
                Toast.makeText(fragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
            }
            // The limit of -1 keeps trailing empty fields, so blank cells at the end keep their
            // positions.
            String[] allValues = storedValues.split(",", -1);
            String[][] grid = new String[rows][cols];
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols; col++) {
                    // Values are stored row by row: with cols=2, cell (row 1, col 0) reads index
                    // 2. Indices past the stored list are filled with "".
                    grid[row][col] = (cols * row) + col < allValues.length ? allValues[(cols * row) + col] : "";
                    // strataValues is indexed [col][row], the transpose of grid, so it must have
                    // at least cols by rows slots.
                    fragment.strataValues[col][row] = grid[row][col];
                }
            }
            // The input grid is rebuilt only after strataValues has been filled.
            fragment.buildInputGrid(rows, cols, 1);
            fragment.sheetDialog.dismiss();
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        PDH103_DistribucionContinua activity = (PDH103_DistribucionContinua) this.target;
        // Only the first tab gets a label; tabs at other positions are left unlabeled.
        if (position == 0) {
            tab.setText(activity.getString(R.string.A1_ContinuaUniforme));
        }
    }
}
