/*
 * One listener class with two roles fixed by kind at construction: kind 1 starts the ANOVA
 * analysis on the target screen, and every other kind dismisses the target dialog. The clicked
 * view is ignored.
 */
package actions;

import android.app.Dialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

/**
 * Shared click listener; kind 1 is the ANOVA screen's "calcular" button, any other kind closes
 * the dialog it was given (the Binomial result sheet's retry button, kind 12).
 */
public final class ClickListenerA implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerA(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((PDH100_AnovaUnFactor) this.target).startAnalysis();
                return;
            // Default covers every kind except 1, so a target that is not a Dialog fails with
            // ClassCastException only when the click happens.
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
