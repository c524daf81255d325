/*
 * Copies one grid cell's text into PDH107_CalculadoraVar.cellValues at the fixed index given when
 * the watcher is built, so a later rebuild of the table can refill that cell.
 */
package desarrollo.apppruebahipotesis.estadisticaph.CalVAR;

import android.text.Editable;
import android.text.TextWatcher;

public final class CalVarCellWatcher implements TextWatcher {
    public final int index;

    public CalVarCellWatcher(int index) {
        this.index = index;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String inputText = editable.toString();
        // Both branches yield the typed text, so clearing a cell stores "" in its slot.
        String str = inputText.isEmpty() ? "" : inputText;
        PDH107_CalculadoraVar.cellValues[this.index]= str;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
