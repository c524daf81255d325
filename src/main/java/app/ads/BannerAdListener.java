/*
 * Reports banner load results to AdState.instance. On the first failure it opens NetworkingDialog
 * with tasks that open the intro screen, the premium screen and ActivityFunctionsBasics, plus a
 * FlagSetter that can write back into the shared flag.
 */
package app.ads;

import android.content.Context;

import app.dice.NetworkingDialog;
import state.AdState;

import t7.c_2;
import t7.i_2;

public final class BannerAdListener extends c_2 {
    public final Context context;
    public final boolean[] loaded;

    public BannerAdListener(Context context, boolean[] loaded) {
        this.context = context;
        this.loaded = loaded;
    }

    @Override
    public final void b(i_2 error) {
        AdState.instance.setLoaded(this.context, false);
        // The array comes from AdManager.setupBanner, so the once-only guard holds across repeated
        // failures of the same banner.
        boolean[] flags = this.loaded;
        // The fallback dialog is shown only once
        if (!flags[0]) {
            flags[0] = true;
            NetworkingDialog.instance.show(this.context,
                    new NavigateToIntroTask(this.context),
                    new NavigateToPremiumTask(this.context),
                    new NavigateOrRequestAudioTask(this.context, 0),
                    new FlagSetter(flags));
        }
    }

    @Override
    public final void d() {
        AdState.instance.setLoaded(this.context, true);
    }
}
