/*
 * IntFunction that sets secondColumnValues at the given index to the empty string and returns it.
 * The index must lie within that array, or the call throws.
 */
package app.frequency;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.function.IntFunction;

public final class ClearFrequenciesFunction implements IntFunction {

    public final PDH101_TablaFrecuencia activity;

    public ClearFrequenciesFunction(PDH101_TablaFrecuencia activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(int index) {
        activity.secondColumnValues[index] = "";
        return "";
    }

}
