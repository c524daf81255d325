/*
 * Mirrors the text of one edit field into activity.entryValues at a fixed index after each change.
 * The before and during change callbacks do nothing.
 */
package app.frequency;

import android.text.Editable;
import android.text.TextWatcher;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

public final class ValuesTextWatcher implements TextWatcher {

    public final PDH101_TablaFrecuencia activity;
    public final int index;

    public ValuesTextWatcher(PDH101_TablaFrecuencia activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        // An empty field is stored as the empty string, never as null.
        if (s.isEmpty()) {
            s = "";
        }
        // The index is fixed at construction and must stay within the length of entryValues, or
        // every edit throws.
        activity.entryValues[index] =  s;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
