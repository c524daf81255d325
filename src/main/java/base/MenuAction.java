/*
 * Runnable that calls startAnalysis on the one-factor ANOVA activity held in target.
 */
package base;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

/**
 * Kind 6: the "calculate" voice command of the one-factor ANOVA screen.
 */
public final class MenuAction implements Runnable {
    public final int kind;
    /**
     * Typed Object, so a target of another type fails with ClassCastException only when run.
     */
    public final Object target;

    public MenuAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PDH100_AnovaUnFactor) this.target).startAnalysis();
    }
}
