/*
 * Serves two list callbacks from one class. onItemClick maps the clicked item's order to an
 * activity class and starts it from the target activity. onSelected shows the loading overlay,
 * hands values[0] to a task on the screen's executor and dismisses the history sheet. In
 * onSelected, kind 4 chooses the grouped-intervals screen and any other kind the ungrouped-data
 * screen. This class never hides the overlay it shows; that is left to what the queued task runs.
 */
package runnables;

import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ActivityFunctionsBasics;

import app.input.EventPayload;
import app.runnables.ConglomeradoRouter;
import app.runnables.LoadDataTask;
import overlay.LoadingOverlay;

/**
 * Row listener of two lists; kind picks the screen: 6 the basic-functions menu, 8 the ungrouped
 * data screen's history, 4 the grouped-intervals screen's history.
 */
public final class HistoryItemListener implements app.history3.HistoryAdapter.ItemClickListener,
        app.stats.list.HistoryAdapter.SelectionListener {
    public final int kind;
    public final Object target;

    public HistoryItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 6: opens the screen of the tapped row; the orders are InferenceMenuFragment's keys. */
    @Override
    public final void onItemClick(EventPayload item) {
        ActivityFunctionsBasics activity = (ActivityFunctionsBasics) this.target;
        Class<?> screen;
        // For example, order 8 opens PDH105_TablaZ, and any order besides 0, 1 and 8 opens
        // PDH102_MuestreoSimple.
        switch (item.order) {
            case 0:
                screen = PDH107_CalculadoraVar.class;
                break;
            case 1:
                screen = PDH104_PruebaHipotesisZ.class;
                break;
            case 8:
                screen = PDH105_TablaZ.class;
                break;
            default:
                // Order 13.
                screen = PDH102_MuestreoSimple.class;
                break;
        }
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * Kind 8: a recovered record (values[0] = the comma list) is loaded into the grid on the
     * screen's executor, and the history sheet closes.
     */
    @Override
    public final void onSelected(String[] values) {
        if (kind == 4) {
            // Kind 4: the grouped-intervals screen's history; LoadDataTask 1 hides the overlay.
            PDH101_AgrupadoIntervalos intervals = (PDH101_AgrupadoIntervalos) this.target;
            // The overlay is shown before the task is queued, so it is already up when the task
            // starts.
            LoadingOverlay.INSTANCE.show(intervals);
            intervals.executor.execute(new LoadDataTask(intervals, 1, values[0]));
            // Dismissing does not wait for the task; the sheet closes while the data may still be
            // loading.
            intervals.historySheet.dismiss();
            return;
        }
        PDH101_NoAgrupados activity = (PDH101_NoAgrupados) this.target;
        LoadingOverlay.INSTANCE.show(activity);
        // values[0] is passed as the task's text argument; the other entries of values are not
        // used here.
        activity.executor.execute(new ConglomeradoRouter(activity, 8, values[0]));
        activity.historyDialog.dismiss();
    }
}
