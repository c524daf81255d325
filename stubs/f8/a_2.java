// Stand-in for the AdMob SDK: InterstitialAd (shrunk f8.a): b = load, e = show, c = setFullScreenContentCallback.
package f8;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import t7.e_2;
import t7.i_2;

public abstract class a_2 {
    /** Loads no ad: the callback hears "no fill" on the main thread, so no interstitial is ever cached. */
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.n(i_2.noFill()));
    }

    public abstract void e(Activity activity);

    public abstract void c(android.support.v4.media.a_2 callback);
}
