/*
 * Runnable that calls showHistory on its target, which must be a PDH101_AgrupadoIntervalos; any
 * other target makes the cast throw ClassCastException when run.
 */
package m0;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

/**
 * Kind 6: the voice command "historial" of the grouped-intervals screen opens its history sheet,
 * as its history button does.
 */
public final class ShowIntervalsHistoryCommand implements Runnable {
    public final int kind;
    public final Object target;

    public ShowIntervalsHistoryCommand(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PDH101_AgrupadoIntervalos) this.target).showHistory();
    }
}
