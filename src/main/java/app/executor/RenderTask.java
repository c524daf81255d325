/*
 * Runs off the main thread and hands results back by posting to a main-thread handler. Kind 1
 * builds a formula drawable for a callback. The default kind trims the ANOVA grid to its filled
 * block, takes the matching column names and posts a dialog task. owner, input and extra change
 * meaning with kind and are cast where they are used.
 */
package app.executor;

import java.util.List;

import app.anova.results.ResultDialogTask;
import app.ui.BackgroundRenderer;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import ru.noties.jlatexmath.JLatexMathDrawable;

/**
 * Background work, picked by kind: 1 draws a LaTeX formula for BackgroundRenderer (60 px white
 * text, centred, 5 px padding) and hands it to the callback on the main thread; any other kind
 * (2) prepares the one-factor ANOVA of the grid and posts its results dialog.
 */
public final class RenderTask implements Runnable {
    public final Object owner;
    public final Object input;
    public final Object extra;
    public final int kind;

    public RenderTask(Object owner, Object input, Object extra, int kind) {
        this.owner = owner;
        this.input = input;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                BackgroundRenderer renderer = (BackgroundRenderer) this.owner;
                BackgroundRenderer.RenderCallback callback = (BackgroundRenderer.RenderCallback) this.extra;
                JLatexMathDrawable drawable = JLatexMathDrawable.builder((String) this.input)
                        .padding(5).textSize(60f).color(-1).align(JLatexMathDrawable.ALIGN_CENTER).build();
                // The callback is posted rather than called, so it runs on the main thread, where
                // it can touch views.
                renderer.mainHandler.post(() -> callback.onRendered(drawable));
                return;
            }
            default: {
                PDH100_AnovaUnFactor activity = (PDH100_AnovaUnFactor) this.owner;
                List<List<String>> cells = (List<List<String>>) this.input;
                // The groups are the columns up to the last one holding a value, and the rows go
                // down to the last filled row; empty cells inside stay and are skipped in the sums.
                int groupCount = 0;
                int rowCount = 0;
                // Example: in a 3 by 4 grid with text only at row 0 column 0 and at row 1 column
                // 2, groupCount is 3 and rowCount is 2, so row 2 and column 3 are dropped. An
                // all-empty grid gives 0 and 0.
                for (int row = 0; row < cells.size(); row++) {
                    for (int column = 0; column < cells.get(row).size(); column++) {
                        String cell = cells.get(row).get(column);
                        if (cell != null && !cell.trim().isEmpty()) {
                            groupCount = Math.max(groupCount, column + 1);
                            rowCount = Math.max(rowCount, row + 1);
                        }
                    }
                }
                // Every row up to rowCount must have at least groupCount cells, or get throws.
                // Empty and null cells are copied as they are.
                String[][] data = new String[rowCount][groupCount];
                for (int row = 0; row < rowCount; row++) {
                    for (int column = 0; column < groupCount; column++) {
                        data[row][column] = cells.get(row).get(column);
                    }
                }
                // columnNames must hold at least groupCount names. The first groupCount become the
                // headers, one per column kept.
                String[] headers = activity.dataSource.columnNames.subList(0, groupCount).toArray(new String[0]);
                // extra is passed unchanged to the dialog task as a string.
                activity.mainHandler.post(new ResultDialogTask(activity, data, headers, groupCount, rowCount, (String) this.extra));
                return;
            }
        }
    }
}
