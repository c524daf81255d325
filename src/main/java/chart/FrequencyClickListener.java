/*
 * Click handler that builds the chart sheet for a single-value frequency table off the main
 * thread. Each click shows the loading overlay, creates a non-cancelable bottom sheet and a
 * main-looper handler, and passes them, with the table and the checkbox list, to
 * GraphDialogRunnable on a new single-thread executor.
 */
package chart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import app.stats.graphs.GraphDialogRunnable;

import overlay.LoadingOverlay;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FrequencyClickListener implements View.OnClickListener {
    public final FrequencyTable model;
    public final Context context;
    public final ArrayList items;

    public FrequencyClickListener(FrequencyTable dataModel, PDH101_TablaFrecuencia context, ArrayList items) {
        this.model = dataModel;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        FrequencyTable dataModel = this.model;
        // Throws NullPointerException on a null table before the overlay appears.
        dataModel.getClass();
        Executor buildExecutor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so anything the task posts to it runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        LoadingOverlay.INSTANCE.show(this.context);
        BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        // Back presses and outside taps cannot dismiss the sheet.
        dialog.setCancelable(false);
        buildExecutor.execute(new GraphDialogRunnable(dataModel, handler, dialog, this.items));
    }
}
