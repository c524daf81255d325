/*
 * Picks its action by kind: kind 0 treats the target as the activity and renames the header cell
 * at the index, and its column name, to a one-based default; any other kind treats the target as a
 * List and appends an empty string, ignoring the index.
 */
package app.anova.results;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components.CustomCellView;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * Resets a column header to its default group name, or appends an empty value to a list.
 */
public final class GroupLabelConsumer implements IntConsumer {

    public final int kind;
    public final Object target;

    public GroupLabelConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(int index) {
        switch (kind) {
            case 0:
                PDH100_AnovaUnFactor ctx = (PDH100_AnovaUnFactor) target;
                CustomCellView columnHeader = (CustomCellView) ctx.resultContainer.getChildAt(index);
                if (columnHeader != null) {
                    // One-based numbering: index 2 gives "Group 3".
                    String newName = "Group " + (index + 1);
                    columnHeader.setText(newName);
                    ctx.dataSource.columnNames.set(index, newName);
                }
                break;
            default:
                ((List) target).add("");
                break;
        }
    }
}
