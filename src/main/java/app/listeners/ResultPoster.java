/*
 * Runs on the main thread once the rows are ready and wires the results into the dialog in a fixed
 * order. It inflates the results layout into the given container and binds the rows to a
 * ResultAdapter. It then attaches the row-tap and charts-button listeners, shows the dialog and
 * hides the overlay.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.hypothesis.dialogs.ActionClickListener;
import app.hypothesis.dialogs.PhTestModel;
import app.hypothesis.dialogs.ResultDialogLauncher;
import app.results.StatRow;
import app.stats.list.ResultAdapter;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import overlay.LoadingOverlay;

/**
 * Main-thread half of the ungrouped-data statistics: fills the dialog's layout with the result
 * rows (a tap shows the row's formula) and the charts button, shows the dialog, then hides the
 * loading overlay. The results layout's table stays empty on this screen.
 */
public final class ResultPoster implements Runnable {
    public final PDH101_NoAgrupados activity;
    public final PhTestModel model;
    public final List<StatRow> rows;
    public final LinearLayout layout;
    public final ArrayList checkBoxes;
    public final AlertDialog dialog;

    public ResultPoster(PDH101_NoAgrupados activity, PhTestModel model, List<StatRow> rows, LinearLayout layout,
                        ArrayList checkBoxes, AlertDialog dialog) {
        this.activity = activity;
        this.model = model;
        this.rows = rows;
        this.layout = layout;
        this.checkBoxes = checkBoxes;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search everything inside layout.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.pdh101_result_intervalos, this.layout, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerItems);
        TextView chartsButton = view.findViewById(R.id.verGraficos);
        ResultAdapter adapter = new ResultAdapter(this.rows);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The tap listener is set before the dialog shows, so no tap can reach the adapter without
        // it.
        adapter.listener = new ResultDialogLauncher(this.model, this.activity);
        chartsButton.setOnClickListener(new ActionClickListener(this.model, this.activity, this.checkBoxes, 0));
        this.dialog.show();
        // The overlay is hidden only after show, so the screen stays covered until the dialog is
        // up.
        LoadingOverlay.INSTANCE.hide();
    }
}
