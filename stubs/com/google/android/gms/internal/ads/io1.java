// Stand-in for the Ads SDK: the OMID library holder (shrunk ads.io1); a = its instance.
package com.google.android.gms.internal.ads;

public final class io1 {
    public static final io1 a = new io1();

    private io1() {
    }
}
