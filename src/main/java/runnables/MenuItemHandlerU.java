/*
 * Three steps run in a fixed order: the overlay is shown on the calling thread, the grid's store
 * reloads on the activity's executor, and a ResetTask is posted to the main handler. Because the
 * post follows the reload call, it queues behind any message reload put on that handler before
 * returning.
 */
package runnables;

import app.listeners2.ResetTask;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import overlay.LoadingOverlay;

/**
 * Kind 8: the "clear" voice command of the grouped-by-value screen. The grid is reloaded empty
 * behind the overlay, which is hidden once the reload has posted its rows.
 */
public final class MenuItemHandlerU implements Runnable {
    public final int kind;
    public final Object target;

    public MenuItemHandlerU(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) this.target;
        LoadingOverlay.INSTANCE.show(activity);
        activity.executor.execute(() -> {
            activity.groupStore.reload(activity.mainHandler);
            activity.mainHandler.post(new ResetTask());
        });
    }
}
