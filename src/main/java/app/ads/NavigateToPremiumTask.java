/*
 * Same as NavigateToPremiumScreenTask but takes a Context and casts it to Activity, throwing
 * ClassCastException if it is not one. BannerAdListener uses it, since it holds only a Context.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

import kotlin.jvm.functions.Function0;

public final class NavigateToPremiumTask implements Function0 {
    public final Context context;

    public NavigateToPremiumTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context param = this.context;
        Activity activity = (Activity) param;
        activity.startActivity(new Intent(param, PremiumActivity.class));
        activity.finish();
        return null;
    }
}
