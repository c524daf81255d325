/*
 * Opens InicioPresentacion from the stored context, finishes it and returns null. The context must
 * be an Activity or the cast throws ClassCastException; BannerAdListener passes it to
 * NetworkingDialog first.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.InicioPresentacion;

import kotlin.jvm.functions.Function0;

public final class NavigateToIntroTask implements Function0 {
    public final Context context;

    public NavigateToIntroTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context param = this.context;
        Activity activity = (Activity) param;
        activity.startActivity(new Intent(param, InicioPresentacion.class));
        activity.finish();
        return null;
    }
}
