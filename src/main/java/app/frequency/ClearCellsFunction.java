/*
 * IntFunction that blanks one slot of one of the activity's arrays and returns the empty string,
 * so it can be applied across a stream of indices.
 */
package app.frequency;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.function.IntFunction;

public final class ClearCellsFunction implements IntFunction {

    public final int mode;
    public final PDH101_TablaFrecuencia activity;

    public ClearCellsFunction(PDH101_TablaFrecuencia activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply(int index) {
        // Mode 0 clears firstColumnValues, and any other mode value clears entryValues. The index
        // must lie within the chosen array, or the call throws.
        switch (mode) {
            case 0:
                activity.firstColumnValues[index] = "";
                return "";
            default:
                activity.entryValues[index] = "";
                return "";
        }
    }

}
