/*
 * Blanks entryValues[i] in the activity and returns the new empty string; the switchingParameter
 * from the constructor is stored and checked.
 */
package app.frequency;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.function.IntFunction;

/** IntFunction que vacía la columna columnf en la posición i; ambos casos hacen lo mismo. */
public final class ClearSecondaryColumnsFunction implements IntFunction {
    public final int switchingParameter;
    public final PDH101_TablaFrecuencia activity;

    public ClearSecondaryColumnsFunction(PDH101_TablaFrecuencia activity, int switchingParameter) {
        this.switchingParameter = switchingParameter;
        this.activity = activity;
    }

    @Override
    public final Object apply(int i) {
        // Both branches clear entryValues, so the result is the same for 0 and for any other
        // switchingParameter value.
        switch (switchingParameter) {
            case 0:
                activity.entryValues[i] = "";
                return activity.entryValues[i];
            default:
                activity.entryValues[i] = "";
                return activity.entryValues[i];
        }
    }
}
