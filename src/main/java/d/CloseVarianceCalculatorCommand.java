/*
 * Runnable that closes the target activity with a fade.
 */
package d;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

/**
 * Kind 5: the voice command "atrás" of the variance calculator closes it with a fade, as its back
 * button does.
 */
public final class CloseVarianceCalculatorCommand implements Runnable {
    public final int kind;
    public final Object target;

    public CloseVarianceCalculatorCommand(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) this.target;
        calculator.finish();
        // overridePendingTransition must come right after finish to affect this exit. target must
        // be a PDH107_CalculadoraVar, or the cast throws ClassCastException.
        calculator.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
