/*
 * Fills a supplied container with a frequency-table result view and then shows a dialog. run()
 * inflates one layout into the container and builds a TableLayout from the DataModel's headers,
 * rows and totalRow arrays. It then binds the items list to a RecyclerView through a ResultAdapter
 * and wires the chart link to a click listener that also receives graphItems. Last, it shows the
 * dialog and hides the shared loading overlay. Every step touches views, so run() has to execute
 * on the UI thread, and stats must already describe classCount rows of nine columns each.
 */
package app.frequency;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stats.list.ResultAdapter;
import chart.DataModel;
import chart.FrequencyTableListener;
import chart.FrequencyOnClickListener;
import overlay.LoadingOverlay;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.ArrayList;
import java.util.List;

/** Runnable que construye la tabla de frecuencias y la lista de resultados en el container provisto
 * y muestra el dialog. */
public final class BuildTableRunnable implements Runnable {
    public final PDH101_TablaFrecuencia activity;
    public final DataModel stats;
    public final List items;
    public final LinearLayout container;
    public final ArrayList graphItems;
    public final AlertDialog dialog;

    /**
     * Only stores the references, without copying the lists; nothing is inflated or built until
     * run() executes, so the views and lists are read as they are at that time.
     */
    public BuildTableRunnable(
            PDH101_TablaFrecuencia activity,
            DataModel stats,
            ArrayList items,
            LinearLayout container,
            ArrayList graphItems,
            AlertDialog dialog) {
        this.activity = activity;
        this.stats = stats;
        this.items = items;
        this.container = container;
        this.graphItems = graphItems;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Copies each field into a local of the same name; everything below reads these locals.
        final PDH101_TablaFrecuencia activity = this.activity;
        final DataModel stats = this.stats;
        final List items = this.items;
        final LinearLayout container = this.container;
        final ArrayList graphItems = this.graphItems;
        final AlertDialog dialog = this.dialog;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is true, so the inflated layout is added to container right here and
        // inflate returns the container itself; the findViewById lookups below therefore search
        // the container's whole subtree.
        View result_view = inflater.inflate(R.layout.pdh101_result_intervalos, container, true);
        RecyclerView recyclerView = result_view.findViewById(R.id.recyclerItems);
        TableLayout tableLayout = result_view.findViewById(R.id.tableLayout);
        TextView graficos = result_view.findViewById(R.id.verGraficos);
        // fullLayout is shared by the header, data and totals rows, while wrapLayout sets the
        // width to stats.columnWidth for every header cell, every totals cell and every data cell
        // after column 0.
        TableRow.LayoutParams fullLayout = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT);
        TableRow.LayoutParams wrapLayout = new TableRow.LayoutParams(stats.columnWidth, TableRow.LayoutParams.MATCH_PARENT);
        // Each data row i adds one row to the table; the header row is added before row 0 and the
        // totals row after the last row. If classCount is 0, only the adapter, the listener and the
        // dialog are set up.
        for (int i = 0; i < stats.classCount; i++) {
            // Three rows are created on every pass, but rowTitles is attached only when i is 0 and
            // rowClass only on the last pass; on other passes those two are never added to the
            // table.
            TableRow row = new TableRow(activity);
            TableRow rowTitles = new TableRow(activity);
            TableRow rowClass = new TableRow(activity);
            if (i == 0) {
                rowTitles.setLayoutParams(fullLayout);
                tableLayout.addView(rowTitles);
            }
            row.setLayoutParams(fullLayout);
            tableLayout.addView(row);
            // With classCount 1, the single pass adds the header row, then the data row, then the
            // totals row, so the order is still header, data, totals; with classCount 3 the table
            // ends up with five rows.
            if (i == stats.classCount - 1) {
                rowClass.setLayoutParams(fullLayout);
                tableLayout.addView(rowClass);
            }
            // j runs from 0 to 8, so headers[0], each rows[i] and totalRow[0] need at least nine
            // entries, or an ArrayIndexOutOfBoundsException is thrown partway through the build.
            for (int j = 0; j < 9; j++) {
                if(j==0) {
                    int frequency = stats.grouped.frequencies[i];
                    int cumulative = stats.grouped.cumulative[i];
                    int n = stats.total;
                    if (n % 2 == 0) {
                        n /= 2;
                    } else {
                        n += 1;
                        n /= 2;
                    }
                }
                // Header cells are built only on the first pass, reading headers[0][j]; they use
                // 13sp text (the default unit of setTextSize) and no bold typeface.
                if (i == 0) {
                    TextView title = new TextView(activity);
                    title.setText(stats.headers[i][j]);
                    title.setBackgroundResource(R.drawable.border_table);
                    title.setTextColor(Color.WHITE);
                    title.setLayoutParams(wrapLayout);
                    title.setTextSize(13);
                    title.setGravity(Gravity.CENTER);
                    rowTitles.addView(title);
                }
                TextView textView = new TextView(activity);
                textView.setText(stats.rows[i][j]);
                textView.setBackgroundResource(R.drawable.border_table);
                textView.setTextColor(Color.WHITE);
                int cumulative = stats.grouped.cumulative[i];
                int n = stats.total;
                if (n % 2 == 0) {
                    n /= 2;
                } else {
                    n += 1;
                    n /= 2;
                }
                int frequency = stats.grouped.frequencies[i];
                // Only column 0 of a data row gets its own width, stats.firstColumnWidth, so a
                // fresh LayoutParams is made for it instead of reusing wrapLayout.
                if (j == 0) {
                    textView.setLayoutParams(new TableRow.LayoutParams(stats.firstColumnWidth, TableRow.LayoutParams.MATCH_PARENT));
                } else {
                    textView.setLayoutParams(wrapLayout);
                }
                // Data cells use bold 18sp text, while the totals cells below use 18sp in the
                // default typeface.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                Typeface tp = Typeface.DEFAULT_BOLD;
                textView.setTypeface(tp);
                textView.setGravity(Gravity.CENTER);
                row.addView(textView);
                // Totals cells are added column by column during the last data row, so rowClass
                // fills in step with row and ends with the same nine columns.
                if (i == stats.classCount - 1) {
                    TextView classTextView = new TextView(activity);
                    // The totals come from row 0 of totalRow, indexed by column.
                    classTextView.setText(stats.totalRow[0][j]);
                    classTextView.setBackgroundResource(R.drawable.border_table);
                    classTextView.setTextColor(Color.WHITE);
                    classTextView.setLayoutParams(wrapLayout);
                    classTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    classTextView.setGravity(Gravity.CENTER);
                    rowClass.addView(classTextView);
                }
            }
        }

        // The adapter is attached before its listener field is assigned, so the
        // FrequencyTableListener takes effect only after this block; LinearLayoutManager with no
        // orientation argument lays the items out vertically.
        final ResultAdapter adapter1 = new ResultAdapter(items);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter1.listener = new FrequencyTableListener(stats, activity);
        graficos.setOnClickListener(new FrequencyOnClickListener(stats, activity, graphItems));
        // The dialog is shown only once the table and all listeners are in place, and the loading
        // overlay is hidden only after that.
        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
