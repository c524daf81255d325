/*
 * Applies one entry of a label list to the table: for the given index it writes that label into
 * the header cell at the same position in the activity's result container and into the same slot
 * of the data source's column names.
 */
package app.anova.results;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components.CustomCellView;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * Sets a column header's text from the label list.
 */
public final class CellUpdateConsumer implements IntConsumer {

    public final PDH100_AnovaUnFactor activity;
    public final List<String> labels;

    public CellUpdateConsumer(PDH100_AnovaUnFactor activity, List<String> labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void accept(int index) {
        PDH100_AnovaUnFactor ctx = activity;
        CustomCellView columnHeader = (CustomCellView) ctx.resultContainer.getChildAt(index);
        // getChildAt returns null past the last child, so such indexes change nothing.
        if (columnHeader != null) {
            columnHeader.setText(labels.get(index));
            ctx.dataSource.columnNames.set(index, labels.get(index));
        }
        return;
    }
}
