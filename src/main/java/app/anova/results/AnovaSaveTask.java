/*
 * Saves one ANOVA run as a database row, built from a string grid read as grid[sample][group]. run
 * serialises the grid three ways: label lines, a flat comma list and a title list. It counts the
 * non-empty cells to get the degrees of freedom, looks up the critical value for alpha and writes
 * everything into ANOVA1FACTOR. run opens its own database helper and closes it once the insert
 * has returned.
 */
package app.anova.results;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import app.database.StatisticsDatabaseHelper;
import distribution.StudentTDistribution;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AnovaSaveTask implements Runnable {
    public final PDH100_AnovaUnFactor manager;
    /**
     * Indexed [sample][group]: it needs at least `columns` entries, each at least `rows` long.
     */
    public final String[][] grid;
    public final String[] rowLabels;
    public final int columns;
    public final int rows;
    public final String alpha;

    public AnovaSaveTask(PDH100_AnovaUnFactor pDH100_AnovaUnFactor, String[][] stringArray, String[] stringArray2, int n, int n2, String string) {
        this.manager = pDH100_AnovaUnFactor;
        this.grid = stringArray;
        this.rowLabels = stringArray2;
        this.columns = n;
        this.rows = n2;
        this.alpha = string;
    }

    @Override
    public final void run() {
        PDH100_AnovaUnFactor activity = this.manager;
        String[][] grid = this.grid;
        String[] labels = this.rowLabels;
        int columns = this.columns;
        int rows = this.rows;
        StringBuilder sampleBuilder = new StringBuilder();
        // Writes one line per group as "label = c1,c2,...\n"; a null cell is written as an empty
        // string so the positions are kept. For example, label A with cells 3, null, 5 gives "A =
        // 3,,5\n".
        for (int group = 0; group < rows; group++) {
            sampleBuilder.append(labels[group]);
            sampleBuilder.append(" = ");
            for (int sample = 0; sample < columns; sample++) {
                String cell = grid[sample][group];
                if (cell == null) {
                    cell = "";
                }
                sampleBuilder.append(cell);
                sampleBuilder.append(sample < columns - 1 ? "," : "\n");
            }
        }
        String samples = sampleBuilder.toString();
        StringBuilder dataBuilder = new StringBuilder();
        // All cells go group after group into one comma list with no mark between groups; for
        // example, groups [1,2] and [3,4] give "1,2,3,4".
        for (int group = 0; group < rows; group++) {
            for (int sample = 0; sample < columns; sample++) {
                String cell = grid[sample][group];
                if (cell == null) {
                    cell = "";
                }
                dataBuilder.append(cell);
                if (sample < columns - 1) {
                    dataBuilder.append(",");
                }
            }
            if (group < rows - 1) {
                dataBuilder.append(",");
            }
        }
        String data = dataBuilder.toString();
        StringBuilder titleBuilder = new StringBuilder();
        for (int group = 0; group < rows; group++) {
            titleBuilder.append(labels[group]);
            if (group < rows - 1) {
                titleBuilder.append(",");
            }
        }
        String titles = titleBuilder.toString();
        int[] groupSizes = new int[rows];
        int total = 0;
        for (int group = 0; group < rows; group++) {
            int count = 0;
            for (int sample = 0; sample < columns; sample++) {
                String cell = grid[sample][group];
                // Both null and empty cells are left out of the counts, so ragged groups are sized
                // by their real entries.
                boolean empty = cell == null || cell.isEmpty();
                if (!empty) {
                    count++;
                }
            }
            groupSizes[group] = count;
            total += count;
        }
        // groupsDf is k−1 and errorDf is N−k. For example, 3 groups with 4, 5 and 3 filled cells
        // give N = 12, groupsDf = 2 and errorDf = 12−1−2 = 9.
        int groupsDf = rows - 1;
        int errorDf = total - 1 - groupsDf;
        StudentTDistribution distribution = StudentTDistribution.INSTANCE;
        String alpha = this.alpha;
        // Alpha is rounded to four decimals before the lookup, and the result is reparsed from its
        // display string, so the stored number is whatever that display form holds. A non-numeric
        // alpha throws NumberFormatException here.
        double criticalValue = Double.parseDouble(StudentTDistribution.toDisplayString(distribution.criticalValue(
                Math.round(Double.parseDouble(alpha) * 10000.0) / 10000.0, groupsDf, errorDf)));
        // Produces text such as "α = 0.05\nF(0.05, 2, 9) = v", with v rounded again to four
        // decimals.
        String summary = new StringBuilder("\u03b1 = ").append(alpha).append("\nF(").append(alpha).append(", ")
                .append(groupsDf).append(", ").append(errorDf).append(") = ")
                .append(Math.round(criticalValue * 10000.0) / 10000.0).toString();
        // Trimming removes the trailing newline left by the last label line.
        String trimmedSamples = samples.trim();
        String trimmedData = data.trim();
        String trimmedTitles = titles.trim();
        SQLiteOpenHelper helper = new StatisticsDatabaseHelper(activity);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("MUESTRA", trimmedSamples);
        // Formats the timestamp in the device locale, with the literal "de" between day and month
        // in every locale.
        values.put("CREADO", new SimpleDateFormat("EEEE dd 'de' MMMM h:mm a", Locale.getDefault()).format(new Date()));
        values.put("DATOS", trimmedData);
        values.put("DIMPORTANTES", summary);
        values.put("GRUPOS", Integer.valueOf(rows));
        values.put("MUESTRAS", Integer.valueOf(columns));
        values.put("ALFA", alpha);
        values.put("DTITULOS", trimmedTitles);
        // insert returns −1 on failure, which shows a toast; a success is only logged.
        if (writableDatabase.insert("ANOVA1FACTOR", null, values) == -1L) {
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
        } else {
            Log.i("Registro", "success");
        }
        helper.close();
    }
}
