// Stand-in for the AdMob SDK: MobileAds (initialize is a(context, listener)); nothing is initialised or sent.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    /** There is nothing to initialise here: the listener hears "complete" on the main thread. */
    public static void a(Context context, y7.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
