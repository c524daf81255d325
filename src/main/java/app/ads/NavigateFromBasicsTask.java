/*
 * Function0 whose action depends on mode. Mode 0 opens InicioPresentacion and finishes the
 * activity. Any other value treats the activity as ActivityFunctionsBasics, opens PremiumActivity
 * with a "from" extra and finishes the task affinity. Both paths return null.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.ads.bf;

import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ActivityFunctionsBasics;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.InicioPresentacion;

import kotlin.jvm.functions.Function0;

public final class NavigateFromBasicsTask implements Function0 {
    public final int mode;
    public final Activity activity;

    public NavigateFromBasicsTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.startActivity(new Intent(activity, InicioPresentacion.class));
                activity.finish();
                return null;
            }
            default: {
                // The cast throws ClassCastException unless the activity is an
                // ActivityFunctionsBasics.
                ActivityFunctionsBasics fragment = (ActivityFunctionsBasics) activity;
                // The result is unused; the call throws NullPointerException if the activity is
                // null.
                fragment.getClass();
                String source = bf.d(2);
                Intent intent = new Intent(fragment, PremiumActivity.class);
                intent.putExtra("from", source);
                fragment.startActivity(intent);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back does not return to them.
                fragment.finishAffinity();
                return null;
            }
        }
    }
}
