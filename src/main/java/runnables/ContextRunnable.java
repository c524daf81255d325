/*
 * Starts ContainerActivityPrincipal from the stored context, which must be an Activity, then
 * finishes that activity.
 */
package runnables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

/**
 * What follows the interstitial (kind 1), shown or not: the start screen opens the main screen and
 * closes itself.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.context;
        activity.startActivity(new Intent(activity, ContainerActivityPrincipal.class));
        // Finishing after starting removes the start screen from the back stack, so back from the
        // main screen does not return to it.
        activity.finish();
    }
}
