/*
 * Writes one typed value into the regression screen's row list on a worker, then posts a redraw of
 * that row to the screen's main handler, so the data changes before the view refreshes.
 */
package app.runnables;

import java.util.List;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

/**
 * Kind 2: Enter on the regression screen writes the typed value into the selected cell (row
 * lastIndex, column selectedIndex) off the main thread, then redraws that row on the main thread,
 * as CellUpdateTask does for the variance calculator.
 */
public final class RegressionTask implements Runnable {
    public final PDH100_RegresionLineal activity;
    public final List rows;
    public final String value;
    public final int kind;

    public RegressionTask(PDH100_RegresionLineal activity, List rows, String value, int kind) {
        this.activity = activity;
        this.rows = rows;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PDH100_RegresionLineal activity = this.activity;
        // The row is read once and captured by the lambda, so the redraw targets the written row
        // even if lastIndex changes. selectedIndex is read only for the write, and an index
        // outside the row throws.
        int row = activity.lastIndex;
        ((List) this.rows.get(row)).set(activity.selectedIndex, this.value);
        activity.mainHandler.post(() -> activity.dataSource.refreshRow(row));
    }
}
