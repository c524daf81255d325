/*
 * Runs on a worker thread and passes the imported list to the grouped-intervals screen's
 * groupStore, together with the screen's main-thread handler.
 */
package app.runnables;

import java.util.List;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

/**
 * Kind 5: puts the values of an import into the grid of the data-grouped-in-intervals screen, off
 * the main thread (as camera.control.TaskRunner 5 does for the ungrouped-data screen).
 */
public final class IntervalsImportTask implements Runnable {
    public final Object target;
    public final int kind;
    /**
     * Must be a List of strings; the cast checks only that it is a List, not its elements.
     */
    public final Object argument;

    public IntervalsImportTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) this.target;
        // Unlike LoadDataTask, nothing is posted to the handler afterwards.
        activity.groupStore.loadValues((List<String>) this.argument, activity.mainHandler);
    }
}
