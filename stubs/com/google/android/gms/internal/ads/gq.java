// Stand-in for the Ads SDK: a flag (shrunk ads.gq); d() = its value.
package com.google.android.gms.internal.ads;

public final class gq {
    private final Object value;

    public gq(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
