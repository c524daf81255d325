// Stand-in for the Ads SDK: a server-side flag (shrunk ads.zo) with its default value.
package com.google.android.gms.internal.ads;

public final class zo {
    public final String key;
    public final Object defaultValue;

    public zo(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
