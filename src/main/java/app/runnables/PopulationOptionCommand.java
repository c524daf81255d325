/*
 * Runnable that sets radioOption1 of the variance calculator in target to checked.
 */
package app.runnables;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

/**
 * Kind 5: the voice command "poblacion" of the variance calculator checks the population option.
 */
public final class PopulationOptionCommand implements Runnable {
    public final int kind;
    public final Object target;

    public PopulationOptionCommand(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always checks and never toggles, so running it twice leaves the same state; target is cast
     * on every run.
     */
    @Override
    public final void run() {
        ((PDH107_CalculadoraVar) this.target).radioOption1.setChecked(true);
    }
}
