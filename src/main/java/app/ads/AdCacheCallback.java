/*
 * Keeps AdManager.InterstitialManager.ad in step with load results: n clears the cached ad and q
 * stores its argument as the new one.
 */
package app.ads;

import android.util.Log;

import f8.a_2;
import f8.b_2;
import t7.i_2;

public final class AdCacheCallback extends b_2 {
    @Override
    public final void n(i_2 error) {
        Log.d("ad_admob", "not load");
        AdManager.InterstitialManager.ad = null;
    }

    @Override
    public final void q(Object o) {
        // A non-a_2 argument throws ClassCastException here, before the cache is changed.
        a_2 ad = (a_2) o;
        Log.d("ad_admob", "onLoad");
        AdManager.InterstitialManager.ad = ad;
    }
}
