/*
 * Sets firstColumnValues[i] in the activity to the empty string and returns that new value; the
 * activity's own array is changed in place, so any code that reads it next sees the blank.
 */
package app.frequency;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.function.IntFunction;

/** IntFunction que vacía la columna sheetInputValues en la posición i. */
public final class ClearThirdArrayFunction implements IntFunction {
    public final PDH101_TablaFrecuencia activity;

    public ClearThirdArrayFunction(PDH101_TablaFrecuencia activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(int i) {
        activity.firstColumnValues[i] = "";
        return activity.firstColumnValues[i];
    }
}
