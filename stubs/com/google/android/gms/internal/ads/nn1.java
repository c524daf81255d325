// Stand-in for the Ads SDK: Open Measurement activation (shrunk ads.nn1); a() = OMID is active: never here.
package com.google.android.gms.internal.ads;

public final class nn1 {
    private nn1() {
    }

    public static boolean a() {
        return false;
    }
}
