/*
 * Copies an edited field's text into the activity's singleColumnValues array, at the index fixed
 * at construction, each time afterTextChanged fires; the other two callbacks do nothing.
 */
package app.frequency;

import android.text.Editable;
import android.text.TextWatcher;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

/** TextWatcher que escribe el texto en singleColumnValues[index]; afterTextChanged usa "" si está vacío. */
public final class CellTextWatcher implements TextWatcher {
    public final PDH101_TablaFrecuencia activity;
    public final int index;

    public CellTextWatcher(PDH101_TablaFrecuencia activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Each change overwrites the same slot, so the array holds the field's latest text,
        // including "" once the field is cleared; index must lie within the array's bounds.
        String a = s.toString();
        if (a.isEmpty()) {
            a = "";
        }
        activity.singleColumnValues[index] = a;
    }
}
