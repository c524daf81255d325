/*
 * Copies a table cell's text into the shared static grid PDH100_AnovaUnFactor.cellValues after
 * every edit. The cell is located by the row and column fixed at construction, so the grid holds
 * each cell's latest text.
 */
package desarrollo.apppruebahipotesis.estadisticaph.AnovaRL.Anova;

import android.text.Editable;
import android.text.TextWatcher;

public final class CellTextWatcher implements TextWatcher {
    public final int row;
    public final int col;

    public CellTextWatcher(int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputText = s.toString();
        // A lone decimal point is stored as an empty string, so typing "." and then "5" records ""
        // and then ".5".
        if (inputText == "." || inputText.equals(".")) {
            inputText = "";
        }
        if (inputText.isEmpty()) {
            inputText = "";
        }
        PDH100_AnovaUnFactor.cellValues[row][col] = inputText;
    }
}
