/*
 * Keeps PDH101_AgrupadoIntervalos.cellValues in step with one entry cell by writing that cell's
 * current text into the slot at the index the watcher was constructed with.
 */
package desarrollo.apppruebahipotesis.estadisticaph.EstDescriptiva.AgrupadoIntervalos;

import android.text.Editable;
import android.text.TextWatcher;

public final class AgrupadoCellWatcher implements TextWatcher {
    public final int index;

    public AgrupadoCellWatcher(int index) {
        this.index = index;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String inputText = editable.toString();
        // The text is stored whether or not it is empty, so a cleared cell leaves "" behind, not
        // its previous value.
        String str = inputText.isEmpty() ? "" : inputText;
        PDH101_AgrupadoIntervalos.cellValues[this.index]= str;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
