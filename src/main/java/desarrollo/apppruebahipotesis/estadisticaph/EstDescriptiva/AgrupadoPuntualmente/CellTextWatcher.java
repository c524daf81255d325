/*
 * After every edit, stores the cell's whole text in PDH101_AgrupadoPuntualmente.cellValues at the
 * slot given to the constructor; the other two callbacks do nothing.
 */
package desarrollo.apppruebahipotesis.estadisticaph.EstDescriptiva.AgrupadoPuntualmente;

import android.text.Editable;
import android.text.TextWatcher;

// Clase para el TextWatcher personalizado
public final class CellTextWatcher implements TextWatcher {
    /**
     * Zero-based cell position, which must be below 300, the array's length.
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
        // A cleared cell stores "" rather than null.
        String newValue = s.toString();
        if (newValue.isEmpty()) {
            newValue = "";
        }
        // Guardar el nuevo valor en el array correspondiente
        PDH101_AgrupadoPuntualmente.cellValues[index] = newValue;
    }
}
