/*
 * Keeps PDH101_NoAgrupados.answers in step with one grid cell: each finished edit writes the
 * cell's current text into the slot passed to the constructor, while the before and on callbacks
 * are empty.
 */
package desarrollo.apppruebahipotesis.estadisticaph.EstDescriptiva.NoAgrupado;

import android.text.Editable;
import android.text.TextWatcher;

// Clase para el TextWatcher personalizado
public final class CellTextWatcher implements TextWatcher {
    /**
     * Slot in answers, from 0 up to 299.
     */
    private final int index;
    public CellTextWatcher(int index) {
        this.index = index;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        String newValue = s.toString();
        if (newValue.isEmpty()) {
            newValue = "";
        }
        PDH101_NoAgrupados.answers[index] = newValue;
    }
}
