/*
 * Validation and collection happen off the main thread in one scan of dataSource.cells. The only
 * handoff back is a single post, either the message lambda or the launcher.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.RegressionDialogLauncher;
import overlay.LoadingOverlay;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

/**
 * Kind 2: the calculate step of the linear-regression screen, run on its executor. It collects
 * the complete (x, y) rows of the grid (rows with a blank cell are skipped), and, with at least
 * three of them, has RegressionDialogLauncher show the result on the main thread with the
 * confidence text. Fewer rows, or a cell that is not a number, give a message instead; the
 * overlay is hidden in every case (by ShowRegressionResultRunnable on success).
 */
public final class InputTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public InputTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PDH100_RegresionLineal activity = (PDH100_RegresionLineal) this.target;
        String confidenceText = (String) this.argument;
        List<String[]> pairs = new ArrayList<>();
        boolean valid = true;
        for (List<String> row : activity.dataSource.cells) {
            // A null cell counts as blank, so its row is skipped rather than failing; each row
            // must still hold at least two entries.
            String x = row.get(0) == null ? "" : row.get(0).trim();
            String y = row.get(1) == null ? "" : row.get(1).trim();
            if (x.isEmpty() || y.isEmpty()) {
                continue;
            }
            try {
                // The parses only check the text; the launcher receives the trimmed strings, not
                // the doubles.
                Double.parseDouble(x);
                Double.parseDouble(y);
            } catch (NumberFormatException e) {
                valid = false;
                // One bad number stops the scan, so later rows are not examined.
                break;
            }
            pairs.add(new String[]{x, y});
        }
        if (!valid || pairs.size() < 3) {
            // The number check wins. Rows ("1","2"), ("3","x") end invalid and show NumeroNoValido
            // even though only one pair was kept. Rows ("1","2"), ("","5"), ("3","4") keep two
            // pairs and show Min3valores.
            int message = valid ? R.string.Min3valores : R.string.NumeroNoValido;
            activity.mainHandler.post(() -> {
                LoadingOverlay.INSTANCE.hide();
                LoadingOverlay.INSTANCE.showMessage(activity, activity.getString(message));
            });
            return;
        }
        // rows.length equals the number of kept pairs and is passed along with the array.
        String[][] rows = pairs.toArray(new String[0][]);
        // The launcher makes its Handler on the thread that runs it, so it is run on the main one.
        activity.mainHandler.post(new RegressionDialogLauncher(activity, rows, rows.length, confidenceText));
    }
}
