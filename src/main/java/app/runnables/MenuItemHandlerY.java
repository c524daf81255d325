/*
 * Switches on kind at run time and casts its Object fields to what that branch needs, so callers
 * must pair each kind with matching owner and argument types.
 */
package app.runnables;

import android.app.Activity;

import java.util.List;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

/**
 * Picks its action by kind: 6 loads an imported list into the grouped-by-value grid (owner is the
 * screen, argument the list); any other kind (8) is the "back" voice command of the Poisson page
 * (owner is the help menu, argument the activity to close with a fade).
 */
public final class MenuItemHandlerY implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public MenuItemHandlerY(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) this.owner;
                // The raw List cast checks only the container, not the element types; the store
                // also receives the screen's main handler, as in IntervalsImportTask.
                activity.groupStore.loadValues((List) this.argument, activity.mainHandler);
                return;
            }
            // Any kind but 6 closes, so an unexpected kind still finishes argument if it is an
            // Activity.
            default: {
                Activity activity = (Activity) this.argument;
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
        }
    }
}
