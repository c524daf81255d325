/*
 * Sets singleColumnValues[i] in the activity to the empty string and returns that slot's new
 * value, so applying it for i from 0 to n-1 blanks the first n entries.
 */
package app.frequency;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.function.IntFunction;

/** IntFunction que vacía la columna columnX en la posición i. */
public final class ClearFirstArrayFunction implements IntFunction {
    public final PDH101_TablaFrecuencia activity;

    public ClearFirstArrayFunction(PDH101_TablaFrecuencia activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(int i) {
        activity.singleColumnValues[i] = "";
        return activity.singleColumnValues[i];
    }
}
