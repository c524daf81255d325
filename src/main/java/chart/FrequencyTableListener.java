package chart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.stats.list.ResultAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import app.results.StatRow;

import tasks.ChoiceRunnable;

import overlay.LoadingOverlay;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * On a row click, hands the row, the model and a new sheet to ChoiceRunnable on a new
 * single-thread executor, which is shut down once the task is queued.
 */
public final class FrequencyTableListener implements ResultAdapter.ItemClickListener {
    public final DataModel model;
    public final Context context;

    public FrequencyTableListener(DataModel dataModel, PDH101_TablaFrecuencia context) {
        this.model = dataModel;
        this.context = context;
    }

    @Override
    public final void onItemClick(StatRow item) {
        DataModel dataModel = this.model;
        // Throws NullPointerException on a null model before the overlay appears.
        dataModel.getClass();
        ExecutorService buildExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        LoadingOverlay.INSTANCE.show(this.context);
        // Unlike the graph buttons, this sheet stays cancelable by back press or outside touch.
        BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        buildExecutor.execute(new ChoiceRunnable(dataModel, handler, dialog, item));
        buildExecutor.shutdown();
    }
}
