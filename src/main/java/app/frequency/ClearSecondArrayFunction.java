/*
 * Sets entryValues[i] in the activity to the empty string and returns it; an i outside the array's
 * bounds throws ArrayIndexOutOfBoundsException.
 */
package app.frequency;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.function.IntFunction;

/** IntFunction que vacía la columna columnf en la posición i. */
public final class ClearSecondArrayFunction implements IntFunction {
    public final PDH101_TablaFrecuencia activity;

    public ClearSecondArrayFunction(PDH101_TablaFrecuencia activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(int i) {
        activity.entryValues[i] = "";
        return activity.entryValues[i];
    }
}
