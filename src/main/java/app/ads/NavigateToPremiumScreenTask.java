/*
 * Opens PremiumActivity from the stored activity with no extras, unlike the premium path in
 * NavigateFromBasicsTask, then finishes the activity and returns null.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

import kotlin.jvm.functions.Function0;

public final class NavigateToPremiumScreenTask implements Function0 {
    public final Activity activity;

    public NavigateToPremiumScreenTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity param = this.activity;
        param.startActivity(new Intent(param, PremiumActivity.class));
        param.finish();
        return null;
    }
}
