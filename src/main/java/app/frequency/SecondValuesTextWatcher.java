/*
 * Mirrors the text of one edit field into activity.entryValues at a fixed index after each change,
 * the same array that ValuesTextWatcher writes. The other callbacks do nothing.
 */
package app.frequency;

import android.text.Editable;
import android.text.TextWatcher;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

public final class SecondValuesTextWatcher implements TextWatcher {

    public final PDH101_TablaFrecuencia activity;
    public final int index;

    public SecondValuesTextWatcher(PDH101_TablaFrecuencia activity, int columnIndex) {
        this.activity = activity;
        this.index = columnIndex;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        // An empty field is stored as the empty string, never as null.
        if (s.isEmpty()) {
            s = "";
        }
        // The column index is fixed at construction and must stay within the length of
        // entryValues, or every edit throws.
        activity.entryValues[index] =  s;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
