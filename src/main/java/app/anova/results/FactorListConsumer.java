/*
 * Receives a list of names and makes it the dataSource's column names, then rebuilds the ANOVA
 * layout from that list with the stored first and second values and a fixed 3. The list itself is
 * stored, not a copy.
 */
package app.anova.results;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import java.util.List;
import java.util.function.Consumer;

public final class FactorListConsumer implements Consumer {
    public final PDH100_AnovaUnFactor target;
    public final int first;
    public final int second;

    public FactorListConsumer(PDH100_AnovaUnFactor pDH100_AnovaUnFactor, int n, int n2) {
        this.target = pDH100_AnovaUnFactor;
        this.first = n;
        this.second = n2;
    }

    @Override
    public final void accept(Object object) {
        List list = (List) object;
        PDH100_AnovaUnFactor activity = this.target;
        // The store must hold the list before populateLayout runs, since the grid reads cells
        // from it.
        activity.dataSource.columnNames = list;
        activity.populateLayout(list, this.first, this.second, 3);
    }
}
