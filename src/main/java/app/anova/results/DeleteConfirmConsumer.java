/*
 * When given true, refreshes the dataSource row at the stored position; false does nothing, and a
 * null argument throws on unboxing.
 */
package app.anova.results;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import java.util.function.Consumer;

public final class DeleteConfirmConsumer implements Consumer {
    public final PDH100_AnovaUnFactor target;
    public final int position;

    public DeleteConfirmConsumer(PDH100_AnovaUnFactor pDH100_AnovaUnFactor, int n) {
        this.target = pDH100_AnovaUnFactor;
        this.position = n;
    }

    @Override
    public final void accept(Object object) {
        Boolean success = (Boolean) object;
        PDH100_AnovaUnFactor activity = this.target;
        if (success) {
            activity.dataSource.refreshRow(this.position);
        }
    }
}
