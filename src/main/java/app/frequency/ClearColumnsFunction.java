/*
 * Blanks one slot of one of two activity arrays for a given index and returns the new empty
 * string; which array is used is fixed once at construction.
 */
package app.frequency;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.function.IntFunction;

/** IntFunction que vacía la posición i de la columna X o de columnX, según el parámetro. */
public final class ClearColumnsFunction implements IntFunction {
    public final int switchingParameter;
    public final PDH101_TablaFrecuencia activity;

    public ClearColumnsFunction(PDH101_TablaFrecuencia activity, int switchingParameter) {
        this.switchingParameter = switchingParameter;
        this.activity = activity;
    }

    @Override
    public final Object apply(int i) {
        // switchingParameter 0 clears secondColumnValues; any other value, such as 1 or -1, clears
        // singleColumnValues.
        switch (switchingParameter) {
            case 0:
                activity.secondColumnValues[i] = "";
                return activity.secondColumnValues[i];
            default:
                activity.singleColumnValues[i] = "";
                return activity.singleColumnValues[i];
        }
    }
}
