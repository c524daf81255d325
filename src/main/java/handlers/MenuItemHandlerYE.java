/*
 * Runnable that sends kind 8 to startCalculation of the grouped-by-value activity and any other
 * kind to showFormulaSheet of the binomial fragment. target must match the type of the branch its
 * kind selects, or run throws ClassCastException.
 */
package handlers;

import app.probability.screens.BinomialFragment;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

/**
 * Voice commands by kind: 8 is "calculate" on the grouped-by-value screen, any other kind (9)
 * "formulas" on the binomial page.
 */
public final class MenuItemHandlerYE implements Runnable {
    public final int kind;
    public final Object target;

    public MenuItemHandlerYE(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                ((PDH101_AgrupadoPuntualmente) this.target).startCalculation();
                return;
            default:
                ((BinomialFragment) this.target).showFormulaSheet();
                return;
        }
    }
}
