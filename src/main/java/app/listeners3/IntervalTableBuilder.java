/*
 * Builds the grouped-interval result dialog once its data is ready, then shows it. It inflates the
 * result layout into container and fills a TableLayout from GraphData. The table has a header row
 * before the first data row, one row per data row, and a footer row after the last, each with nine
 * cells. It then binds items to a RecyclerView through ResultAdapter and wires item clicks and the
 * graphs label to graph listeners. It shows the dialog and hides the loading overlay last. Because
 * it creates and attaches views, it must run on the main thread.
 */
package app.listeners3;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import camera.control.ItemClickAdapter;
import app.stats.graphs.GraphData;
import app.stats.graphs.GraphDialogClickListener;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import app.stats.list.ResultAdapter;
import overlay.LoadingOverlay;

import java.util.ArrayList;
import java.util.List;

public final class IntervalTableBuilder implements Runnable {
    public final PDH101_AgrupadoIntervalos activity;
    public final GraphData data;
    public final List items;
    public final LinearLayout container;
    public final ArrayList resultItems;
    public final AlertDialog dialog;

    public IntervalTableBuilder(PDH101_AgrupadoIntervalos activity, GraphData data, ArrayList items,
                                LinearLayout container, ArrayList resultItems, AlertDialog dialog)
    {
        this.activity = activity;
        this.data = data;
        this.items = items;
        this.container = container;
        this.resultItems = resultItems;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        PDH101_AgrupadoIntervalos activity = this.activity;
        // getClass() here and on data below only forces a NullPointerException early if either
        // captured reference is null.
        activity.getClass();
        GraphData data = this.data;
        data.getClass();

        // With attachToRoot true, inflate returns container itself, so the lookups below search
        // the whole container.
        View view = LayoutInflater.from(activity).inflate(R.layout.pdh101_result_intervalos, container, true);


        RecyclerView recyclerView = view.findViewById(R.id.recyclerItems);
        TableLayout table = view.findViewById(R.id.tableLayout);
        TextView tv = view.findViewById(R.id.verGraficos);



        TableRow.LayoutParams trLayoutEncabezados = new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT);
        // Data cells get a width of data.groupCount pixels and a MATCH_PARENT height; one params
        // object is shared by every cell except the first data column.
        TableRow.LayoutParams trLayoutDatos = new TableRow.LayoutParams(data.groupCount,LinearLayout.LayoutParams.MATCH_PARENT);
        // i3 is never changed, so i2 == i3 holds only when i2 is 0, and the header row is built
        // exactly once.
        int i3=0;

        // One pass per data row up to data.sampleSizeA; with zero rows the loop never runs,
        // leaving the table empty with no header or footer.
        for (int i2 = 0; i2 < data.sampleSizeA; i2++){
            TableRow tablerow = new TableRow(activity);
            TableRow tablerow2 = new TableRow(activity);
            TableRow tablerow3 = new TableRow(activity);

            if (i2 == i3)
            {
                tablerow2.setLayoutParams(trLayoutEncabezados);
                table.addView(tablerow2);
            }


            tablerow.setLayoutParams(trLayoutEncabezados);
            // Row order in the table follows addView order: header (first pass only), then this
            // data row, then the footer after the last data row.
            table.addView(tablerow);

            if (i2 == data.sampleSizeA - 1) {
                tablerow3.setLayoutParams(trLayoutEncabezados);
                // The footer row is attached before its cells exist; the cells added to it in the
                // inner loop still show because the row is already in the table.
                table.addView(tablerow3);
            }


            int freq = data.stats.frequencies[i2];
            int count = data.stats.cumulativeFrequencies[i2];
            int max = data.classCount;
            int div = max % 2 == 0 ? max / 2 : (max + 1) / 2;

            // Nine columns per row, so data.labels[0], each data.values[i2] and
            // data.indexLabels[0] must hold at least nine entries, or
            // ArrayIndexOutOfBoundsException is thrown.
            for (int i4 = 0; i4 < 9; i4++){

                if (i2 == i3)
                {
                    TextView txt = new TextView(activity);
                    // Only labels[0] is ever read, because this branch runs only for the first
                    // row.
                    txt.setText(data.labels[i2][i4]);
                    txt.setBackgroundResource(R.drawable.border_table);
                    txt.setTextColor(Color.WHITE);
                    txt.setLayoutParams(trLayoutDatos);
                    txt.setTextSize(13);
                    txt.setGravity(Gravity.CENTER);

                    tablerow2.addView(txt);

                }

                TextView txt2 = new TextView(activity);
                txt2.setText(data.values[i2][i4]); //textos
                txt2.setBackgroundResource(R.drawable.border_table);
                txt2.setTextColor(Color.WHITE);

                count = data.stats.cumulativeFrequencies[i2];
                max = data.classCount;
                div = max % 2 == 0 ? max / 2 : (max + 1) / 2;
                freq = data.stats.frequencies[i2];


                if (i4 == 0)
                {


                    // The first column's width is data.sampleSize pixels, so it can differ from
                    // the data.groupCount width of the other columns.
                    txt2.setLayoutParams(new TableRow.LayoutParams(data.sampleSize,LinearLayout.LayoutParams.MATCH_PARENT));
                }
                else {


                    txt2.setLayoutParams(trLayoutDatos);
                }
                txt2.setTextSize(18);
                txt2.setTypeface(Typeface.DEFAULT_BOLD);
                txt2.setGravity(Gravity.CENTER);

                tablerow.addView(txt2);

                if (i2 == data.sampleSizeA - 1) {
                    TextView txt3 = new TextView(activity);
                    // Every footer cell reads row 0 of indexLabels, indexed by column.
                    txt3.setText(data.indexLabels[0][i4]);
                    txt3.setBackgroundResource(R.drawable.border_table);
                    txt3.setTextColor(Color.WHITE);

                    txt3.setLayoutParams(trLayoutDatos);
                    txt3.setTextSize(18);
                    txt3.setGravity(Gravity.CENTER);
                    tablerow3.addView(txt3);

                }


            }

        }

        // The list part of the dialog shows the items passed in, laid out vertically.
        ResultAdapter adapter = new ResultAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The click listener receives the same GraphData used for the table, so list clicks work
        // on the data shown above.
        adapter.listener = new ItemClickAdapter(data,activity);

        // The graphs label passes data, activity and resultItems to GraphDialogClickListener,
        // which handles the click.
        tv.setOnClickListener(new GraphDialogClickListener(data,activity,resultItems));

        // The dialog appears only after the table and list are complete, and the overlay is hidden
        // afterwards, so it covers the whole build.
        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}
