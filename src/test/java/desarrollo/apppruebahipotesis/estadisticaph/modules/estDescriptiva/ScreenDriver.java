/*
 * Drives the descriptive-statistics screens under Robolectric the way a user would. Values go into
 * the first grid column one cell at a time, the settings sheet gets the k values, and the result
 * rows of the newest dialog come back as a map. Each grid entry ends in settle() so the next step
 * sees an updated screen, and results() must run while the result dialog is still the latest one
 * shown.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import app.results.StatRow;
import app.stats.list.ResultAdapter;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;

import org.robolectric.shadows.ShadowDialog;

/** What a person does on the descriptive screens: fill the grid, set the sheet, read the results. */
public final class ScreenDriver {

    /** Runs the main looper while background work (coroutines, executors) posts back to it. */
    public static void settle() throws InterruptedException {
        // Each of the 40 rounds idles the main looper through JobTestBase.idleMillis and then
        // sleeps 15 ms of real time, so work on other threads can post back; the real sleep adds
        // up to about 600 ms.
        for (int i = 0; i < 40; i++) {
            JobTestBase.idleMillis(100);
            Thread.sleep(15);
        }
    }

    /** Taps the cell of the first column in the row, types the value and presses Enter. */
    public static void enterCell(Activity screen, int row, String value) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.tableRecyclerView);
        // findViewHolderForAdapterPosition returns null for a position the grid has not bound, so
        // row must already be laid out on screen.
        LinearLayout line = (LinearLayout) grid.findViewHolderForAdapterPosition(row).itemView;
        line.getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.inputEditText)).setText(value);
        screen.findViewById(R.id.btnEnter).performClick();
        settle();
    }

    /**
     * Fills rows 0, 1, 2 and on with the values in order, settling after each one; no values
     * enters nothing.
     */
    public static void enterColumn(Activity screen, String... values) throws InterruptedException {
        for (int row = 0; row < values.length; row++) {
            enterCell(screen, row, values[row]);
        }
    }

    /** Opens the settings sheet and types k for the quartile, decile and percentile. */
    public static Dialog openSettings(Activity screen, String quartile, String decile, String percentile) {
        screen.findViewById(R.id.configuraciones).performClick();
        // The sheet is taken as the newest dialog, so the click must show it at once; it is
        // returned still open for the caller to set more fields and dismiss.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.Cuartil)).setText(quartile);
        ((EditText) sheet.findViewById(R.id.Decil)).setText(decile);
        ((EditText) sheet.findViewById(R.id.Percentil)).setText(percentile);
        return sheet;
    }

    /** The result rows of the latest dialog, value by symbol. */
    public static Map<String, String> results() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerItems);
        // Keyed by symbol, so a repeated symbol keeps only its last row; the tests look up
        // confidence intervals by their own text as the key.
        Map<String, String> values = new HashMap<>();
        for (StatRow row : ((ResultAdapter) list.getAdapter()).items) {
            values.put(row.symbol, row.result);
        }
        return values;
    }
}
