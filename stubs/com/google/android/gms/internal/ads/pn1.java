// Stand-in for the Ads SDK: an ad format (shrunk ads.pn1), known by its ordinal.
package com.google.android.gms.internal.ads;

public final class pn1 {
    public final int ordinal;

    public pn1(int ordinal) {
        this.ordinal = ordinal;
    }
}
