/*
 * Resumes the app's flow around a shown interstitial: l and o both call
 * InterstitialManager.runDelayed with the stored context, while k, p and r do nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.a_2;

public final class AdDismissListener extends a_2 {
    public final Context context;

    public AdDismissListener(Activity activity) {
        this.context = activity;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l() {
        AdManager.InterstitialManager.runDelayed(this.context);
    }

    @Override
    public final void o() {
        AdManager.InterstitialManager.runDelayed(this.context);
    }

    @Override
    public final void p() {
    }

    @Override
    public final void r() {
    }
}
