/*
 * Runs on the main thread with the list of group names as its argument; the same list object is
 * both stored and used to lay out the header.
 */
package tasks;

import java.util.List;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import overlay.LoadingOverlay;

/**
 * Posted by GroupsParseTask (kind 5) once a saved ANOVA record's rows are loaded: keeps the
 * record's group names in the store and rebuilds the header row from them, with the cell size of
 * the screen's setup (85 x 35 dp), and hides the loading overlay shown when the record was picked.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ActivityTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PDH100_AnovaUnFactor activity = (PDH100_AnovaUnFactor) this.target;
        float density = activity.getResources().getDisplayMetrics().density;
        // The results read the group names from the store, as after a header rename.
        activity.dataSource.columnNames = (List) this.argument;
        // Cell sizes are cast down to whole pixels: at density 2.625, 85 dp gives 223 px and 35 dp
        // gives 91 px.
        activity.populateLayout((List) this.argument, (int) (85.0f * density), (int) (35.0f * density), 3);
        // The overlay stays up until the header is rebuilt.
        LoadingOverlay.INSTANCE.hide();
    }
}
