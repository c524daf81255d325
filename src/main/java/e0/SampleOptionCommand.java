/*
 * Runnable that checks the calculator's radioOption2 through its public field. target must be a
 * PDH107_CalculadoraVar, or run throws ClassCastException. Checking a button that is already
 * checked changes nothing.
 */
package e0;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

/**
 * Kind 6: the voice command "muestral" of the variance calculator checks the sample option.
 */
public final class SampleOptionCommand implements Runnable {
    public final int kind;
    public final Object target;

    public SampleOptionCommand(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PDH107_CalculadoraVar) this.target).radioOption2.setChecked(true);
    }
}
