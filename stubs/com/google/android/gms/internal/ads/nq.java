// Stand-in for the Ads SDK: the OMID flags per ad format (shrunk ads.nq); all off.
package com.google.android.gms.internal.ads;

public final class nq {
    public static final gq b = new gq(Boolean.FALSE);
    public static final gq c = new gq(Boolean.FALSE);
    public static final gq d = new gq(Boolean.FALSE);
    public static final gq e = new gq(Boolean.FALSE);

    private nq() {
    }
}
