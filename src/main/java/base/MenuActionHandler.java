/*
 * Runnable that hands off to the target activity's validateAndStart and adds no checks of its own.
 */
package base;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

/**
 * Kind 8: the "calculate" voice command of the frequency table, the same check and start as its
 * calculate button.
 */
public final class MenuActionHandler implements Runnable {
    public final int kind;
    /**
     * Cast on every run; must be a PDH101_TablaFrecuencia.
     */
    public final Object target;

    public MenuActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PDH101_TablaFrecuencia) this.target).validateAndStart();
    }
}
