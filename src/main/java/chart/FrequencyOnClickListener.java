/*
 * Click handler for the class-interval table. Each click shows the loading overlay, creates a
 * non-cancelable bottom sheet and a main-looper handler, and queues FrequencyRunnable with the
 * model, the checkbox list and the fixed value 2 on a new single-thread executor. The table work
 * therefore leaves the UI thread.
 */
package chart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import app.runnables.FrequencyRunnable;

import overlay.LoadingOverlay;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FrequencyOnClickListener implements View.OnClickListener {
    public final DataModel model;
    public final Context context;
    public final ArrayList checkBoxes;

    public FrequencyOnClickListener(DataModel dataModel, PDH101_TablaFrecuencia context, ArrayList checkBoxes) {
        this.model = dataModel;
        this.context = context;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(View view) {
        ArrayList checkBoxes = this.checkBoxes;
        DataModel dataModel = this.model;
        // Throws NullPointerException on a null model before the overlay is shown.
        dataModel.getClass();
        Executor buildExecutor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so the task can post UI work back to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        LoadingOverlay.INSTANCE.show(this.context);
        BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        // Back presses and outside taps cannot dismiss the sheet.
        dialog.setCancelable(false);
        // The 2 is passed unchanged; FrequencyRunnable decides what it selects.
        buildExecutor.execute(new FrequencyRunnable(dataModel, handler, dialog, checkBoxes, 2));
    }
}
