/*
 * Function0 that opens ActivityFunctionsBasics from the stored activity, then finishes that
 * activity so back does not return to it, and returns null.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ActivityFunctionsBasics;

import kotlin.jvm.functions.Function0;

public final class NavigateToBasicsScreenTask implements Function0 {
    public final Activity activity;

    public NavigateToBasicsScreenTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity param = this.activity;
        param.startActivity(new Intent(param, ActivityFunctionsBasics.class));
        param.finish();
        return null;
    }
}
