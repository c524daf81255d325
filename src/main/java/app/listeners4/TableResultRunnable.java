/*
 * Builds a table-based result view and then shows it. The result layout is inflated into the given
 * container, and a TableLayout is filled with a header row, one body row per class and a totals
 * row, while a RecyclerView lists the items. Kind 0 does this for PDH101_AgrupadoPuntualmente with
 * an IntervalTable; any other kind does it for PDH101_TablaFrecuencia with a FrequencyTable,
 * changing only types, field names and click handlers. Since run creates and changes views, it has
 * to execute on the main thread.
 */
package app.listeners4;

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

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import chart.FrequencyClickListener;
import chart.FrequencyTable;
import app.clickhandlers.ItemClickHandler;
import app.itemlisteners.FrequencyItemListener;
import overlay.LoadingOverlay;
import app.stats.list.ResultAdapter;
import app.intervals.IntervalClickListener;
import app.tables.IntervalTable;

public final class TableResultRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * Cast in run to IntervalTable or FrequencyTable according to kind; a mismatch throws
     * ClassCastException.
     */
    public final Object table;
    /**
     * items feed the RecyclerView adapter, while chartData goes only to the listener that opens
     * charts.
     */
    public final List items;
    public final LinearLayout container;
    public final ArrayList chartData;
    /**
     * run shows this dialog only after container has been filled.
     */
    public final AlertDialog dialog;

    /**
     * kind comes last here but first among the fields; both lists arrive as ArrayList.
     */
    public TableResultRunnable(AppCompatActivity activityHost, Object obj, ArrayList arrayList, LinearLayout linearLayout, ArrayList arrayList2, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = activityHost;
        this.table = obj;
        this.items = arrayList;
        this.container = linearLayout;
        this.chartData = arrayList2;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        // Fetched once before the switch, and each branch hides it as its last step.
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        switch (this.kind) {
            case 0: {
                PDH101_AgrupadoPuntualmente pDH101_AgrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) this.activity;
                IntervalTable intervalTable = (IntervalTable) this.table;
                int code = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                // The two getClass calls throw NullPointerException on a null activity or table
                // before anything is inflated.
                pDH101_AgrupadoPuntualmente.getClass();
                intervalTable.getClass();
                // With attachToRoot true, inflate adds the layout to container and returns
                // container itself, so the lookups below search the container. Each run adds
                // another copy of the layout.
                View inflate = LayoutInflater.from(pDH101_AgrupadoPuntualmente).inflate(R.layout.pdh101_result_intervalos, this.container, true);
                RecyclerView recyclerView = inflate.findViewById(R.id.recyclerItems);
                TableLayout tableLayout = inflate.findViewById(R.id.tableLayout);
                TextView textView = inflate.findViewById(R.id.verGraficos);
                // This one params object is shared by every TableRow added below.
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-1);
                // Header cells, totals cells and every body cell except column 0 get cellWidth and
                // the row's height, all sharing this object.
                TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(intervalTable.cellWidth, TableRow.LayoutParams.MATCH_PARENT);
                // The header row is added before the first record, the totals row after the last one.
                for (int row = 0; row < intervalTable.classCount; row++) {
                    // Three rows are created on every pass, but the first is added only on pass 0
                    // and the third only on the last pass; otherwise they stay detached.
                    TableRow tableRow = new TableRow(pDH101_AgrupadoPuntualmente);
                    TableRow tableRow2 = new TableRow(pDH101_AgrupadoPuntualmente);
                    TableRow tableRow3 = new TableRow(pDH101_AgrupadoPuntualmente);
                    if (row == 0) {
                        tableRow.setLayoutParams(layoutParams);
                        tableLayout.addView(tableRow);
                    }
                    tableRow2.setLayoutParams(layoutParams);
                    tableLayout.addView(tableRow2);
                    // Example: classCount 3 gives header, body 0, body 1, body 2, totals, five
                    // rows in all. classCount 1 adds header, body and totals in one pass, and
                    // classCount 0 leaves the table empty.
                    if (row == intervalTable.classCount - 1) {
                        tableRow3.setLayoutParams(layoutParams);
                        tableLayout.addView(tableRow3);
                    }
                    int frequency = intervalTable.stats.frequencies[row];
                    int cumulative = intervalTable.stats.cumulativeFrequencies[row];
                    int count = intervalTable.sampleSize;
                    if (count % 2 == 0) {
                        int half = count / 2;
                    } else {
                        count++;
                        int half = count / 2;
                    }
                    // Every row gets exactly nine cells, so header, body and totals need at least
                    // nine entries per row, or ArrayIndexOutOfBoundsException is thrown.
                    for (int column = 0; column < 9; column++) {
                        if (row == 0) {
                            TextView textView2 = new TextView(pDH101_AgrupadoPuntualmente);
                            // Here row is 0, so the header text comes from header[0]. Header cells
                            // use 13 scaled pixels and the default typeface.
                            textView2.setText(intervalTable.header[row][column]);
                            textView2.setBackgroundResource(R.drawable.border_table);
                            textView2.setTextColor(Color.WHITE);
                            textView2.setLayoutParams(layoutParams2);
                            textView2.setTextSize(13.0f);
                            textView2.setGravity(Gravity.CENTER);
                            tableRow.addView(textView2);
                        }
                        TextView textView3 = new TextView(pDH101_AgrupadoPuntualmente);
                        textView3.setText(intervalTable.body[row][column]);
                        textView3.setBackgroundResource(R.drawable.border_table);
                        textView3.setTextColor(Color.WHITE);
                        int cellCumulative = intervalTable.stats.cumulativeFrequencies[row];
                        int cellCount = intervalTable.sampleSize;
                        if (cellCount % 2 == 0) {
                            int half = cellCount / 2;
                        } else {
                            cellCount++;
                            int half = cellCount / 2;
                        }
                        int cellFrequency = intervalTable.stats.frequencies[row];
                        // Only body cells in column 0 use firstCellWidth; header and totals cells
                        // in that column keep cellWidth.
                        if (column == 0) {
                            textView3.setLayoutParams(new TableRow.LayoutParams(intervalTable.firstCellWidth, TableRow.LayoutParams.MATCH_PARENT));
                        } else {
                            textView3.setLayoutParams(layoutParams2);
                        }
                        // Body cells are 18sp bold, while totals cells share the size but not the
                        // bold typeface.
                        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                        textView3.setTypeface(Typeface.DEFAULT_BOLD);
                        textView3.setGravity(Gravity.CENTER);
                        tableRow2.addView(textView3);
                        if (row == intervalTable.classCount - 1) {
                            TextView textView4 = new TextView(pDH101_AgrupadoPuntualmente);
                            // Totals come from the single row totals[0], whatever classCount is.
                            textView4.setText(intervalTable.totals[0][column]);
                            textView4.setBackgroundResource(R.drawable.border_table);
                            textView4.setTextColor(Color.WHITE);
                            textView4.setLayoutParams(layoutParams2);
                            textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                            textView4.setGravity(Gravity.CENTER);
                            tableRow3.addView(textView4);
                        }
                    }
                }
                // The adapter gets items as given. Item clicks go to ItemClickHandler, which
                // receives the table and the activity.
                ResultAdapter resultAdapter = new ResultAdapter(this.items);
                recyclerView.setAdapter(resultAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                resultAdapter.listener = new ItemClickHandler(intervalTable, pDH101_AgrupadoPuntualmente);
                // The verGraficos label opens charts through IntervalClickListener, which also
                // receives chartData.
                textView.setOnClickListener(new IntervalClickListener(intervalTable, pDH101_AgrupadoPuntualmente, this.chartData));
                // The dialog appears only once the table and list are filled, and the overlay is
                // hidden after it.
                this.dialog.show();
                loadingOverlay.hide();
                return;
            }
            default: {
                // Same construction as kind 0 on FrequencyTable fields: columnWidth and
                // firstColumnWidth for the cell widths, and headers, rows and totalRow for header,
                // body and totals.
                PDH101_TablaFrecuencia pDH101_TablaFrecuencia = (PDH101_TablaFrecuencia) this.activity;
                FrequencyTable frequencyTable = (FrequencyTable) this.table;
                int code = PDH101_TablaFrecuencia.DEFAULT_VALUE;
                pDH101_TablaFrecuencia.getClass();
                frequencyTable.getClass();
                View inflate2 = LayoutInflater.from(pDH101_TablaFrecuencia).inflate(R.layout.pdh101_result_intervalos, this.container, true);
                RecyclerView recyclerView2 = inflate2.findViewById(R.id.recyclerItems);
                TableLayout tableLayout2 = inflate2.findViewById(R.id.tableLayout);
                TextView textView5 = inflate2.findViewById(R.id.verGraficos);
                TableRow.LayoutParams layoutParams3 = new TableRow.LayoutParams(-1);
                TableRow.LayoutParams layoutParams4 = new TableRow.LayoutParams(frequencyTable.columnWidth, TableRow.LayoutParams.MATCH_PARENT);
                // classCount sets the number of body rows, with the header added on pass 0 and
                // totals on the last pass; a classCount of 0 adds nothing.
                for (int row = 0; row < frequencyTable.classCount; row++) {
                    TableRow tableRow4 = new TableRow(pDH101_TablaFrecuencia);
                    TableRow tableRow5 = new TableRow(pDH101_TablaFrecuencia);
                    TableRow tableRow6 = new TableRow(pDH101_TablaFrecuencia);
                    if (row == 0) {
                        tableRow4.setLayoutParams(layoutParams3);
                        tableLayout2.addView(tableRow4);
                    }
                    tableRow5.setLayoutParams(layoutParams3);
                    tableLayout2.addView(tableRow5);
                    if (row == frequencyTable.classCount - 1) {
                        tableRow6.setLayoutParams(layoutParams3);
                        tableLayout2.addView(tableRow6);
                    }
                    int rowCount = frequencyTable.stats.counts[row];
                    int cumulative = frequencyTable.stats.cumulative[row];
                    int count = frequencyTable.total;
                    if (count % 2 == 0) {
                        int half = count / 2;
                    } else {
                        count++;
                        int half = count / 2;
                    }
                    // Nine columns again, so headers, rows and totalRow need at least nine entries
                    // per row.
                    for (int column = 0; column < 9; column++) {
                        if (row == 0) {
                            TextView textView6 = new TextView(pDH101_TablaFrecuencia);
                            textView6.setText(frequencyTable.headers[row][column]);
                            textView6.setBackgroundResource(R.drawable.border_table);
                            textView6.setTextColor(Color.WHITE);
                            textView6.setLayoutParams(layoutParams4);
                            textView6.setTextSize(13.0f);
                            textView6.setGravity(Gravity.CENTER);
                            tableRow4.addView(textView6);
                        }
                        TextView textView7 = new TextView(pDH101_TablaFrecuencia);
                        textView7.setText(frequencyTable.rows[row][column]);
                        textView7.setBackgroundResource(R.drawable.border_table);
                        textView7.setTextColor(Color.WHITE);
                        int cellCumulative = frequencyTable.stats.cumulative[row];
                        int cellCount = frequencyTable.total;
                        if (cellCount % 2 == 0) {
                            int half = cellCount / 2;
                        } else {
                            cellCount++;
                            int half = cellCount / 2;
                        }
                        int cellFrequency = frequencyTable.stats.counts[row];
                        if (column == 0) {
                            // Only body cells in column 0 take firstColumnWidth; all other cells
                            // share layoutParams4.
                            textView7.setLayoutParams(new TableRow.LayoutParams(frequencyTable.firstColumnWidth, TableRow.LayoutParams.MATCH_PARENT));
                        } else {
                            textView7.setLayoutParams(layoutParams4);
                        }
                        textView7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                        textView7.setTypeface(Typeface.DEFAULT_BOLD);
                        textView7.setGravity(Gravity.CENTER);
                        tableRow5.addView(textView7);
                        if (row == frequencyTable.classCount - 1) {
                            TextView textView8 = new TextView(pDH101_TablaFrecuencia);
                            // Totals come only from totalRow[0].
                            textView8.setText(frequencyTable.totalRow[0][column]);
                            textView8.setBackgroundResource(R.drawable.border_table);
                            textView8.setTextColor(Color.WHITE);
                            textView8.setLayoutParams(layoutParams4);
                            textView8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                            textView8.setGravity(Gravity.CENTER);
                            tableRow6.addView(textView8);
                        }
                    }
                }
                ResultAdapter resultAdapter2 = new ResultAdapter(this.items);
                recyclerView2.setAdapter(resultAdapter2);
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
                // FrequencyItemListener handles item clicks and FrequencyClickListener handles the
                // verGraficos label. Both get the table and activity, and the latter also gets
                // chartData.
                resultAdapter2.listener = new FrequencyItemListener(frequencyTable, pDH101_TablaFrecuencia);
                textView5.setOnClickListener(new FrequencyClickListener(frequencyTable, pDH101_TablaFrecuencia, this.chartData));
                // Same order as kind 0: the dialog is shown first, then the overlay is hidden.
                this.dialog.show();
                loadingOverlay.hide();
                return;
            }
        }
    }
}
