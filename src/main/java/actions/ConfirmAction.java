/*
 * Forwards the voice command to the ANOVA screen's hideKeyboard when run; kind is kept but not
 * read, and a target of another type makes the cast throw.
 */
package actions;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

/**
 * Voice "aceptar"/"ok" of the ANOVA screen (kind 4): the same as the Enter key there, it closes
 * the keyboard of the cell input.
 */
public final class ConfirmAction implements Runnable {
    public final int kind;
    public final Object target;

    public ConfirmAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PDH100_AnovaUnFactor) this.target).hideKeyboard();
    }
}
