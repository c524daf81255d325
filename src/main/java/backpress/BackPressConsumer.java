/*
 * Consumer that forwards the check's Boolean, together with the stored activity, to the static
 * PDH103_DistribucionContinua.onBackPressConfirmed.
 */
package backpress;

import java.util.function.Consumer;

import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;

/**
 * Result of the double-back check of the continuous-distribution screen (kind 0): true closes it.
 */
public final class BackPressConsumer implements Consumer<Boolean> {
    /**
     * Kept because the static handler needs the activity it acts on.
     */
    public final PDH103_DistribucionContinua activity;
    public final int kind;

    public BackPressConsumer(PDH103_DistribucionContinua activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Boolean confirmed) {
        PDH103_DistribucionContinua.onBackPressConfirmed(this.activity, confirmed);
    }
}
