/*
 * Records interstitial load success or failure in AdState.instance and logs it. On the first
 * failure it opens NetworkingDialog with tasks for InicioPresentacion, PremiumActivity and
 * ActivityFunctionsBasics, plus a mode-0 ResultConsumer that writes a Boolean back into the same
 * flag array.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.dice.NetworkingDialog;
import state.AdState;

import t7.c_2;
import t7.i_2;

public final class InterstitialLoadListener extends c_2 {
    public final Activity activity;
    public final boolean[] loaded;

    public InterstitialLoadListener(Activity activity, boolean[] loaded) {
        this.activity = activity;
        this.loaded = loaded;
    }

    @Override
    public final void b(i_2 error) {
        // A null error throws here, before AdState is updated.
        Log.e("AdMob", "Anuncio fall\u00f3 al cargar: " + error.c);
        AdState.instance.setLoaded(this.activity, false);
        boolean[] flags = this.loaded;
        // The fallback dialog is shown only once
        if (!flags[0]) {
            flags[0] = true;
            // Mode 0 makes NavigateFromBasicsTask open InicioPresentacion and makes ResultConsumer
            // set flags[0].
            NetworkingDialog.instance.show(this.activity,
                    new NavigateFromBasicsTask(this.activity, 0),
                    new NavigateToPremiumScreenTask(this.activity),
                    new NavigateToBasicsScreenTask(this.activity),
                    new ResultConsumer(0, flags));
        }
    }

    @Override
    public final void d() {
        AdState.instance.setLoaded(this.activity, true);
        Log.e("AdMob", "Anuncio cargado");
    }
}
