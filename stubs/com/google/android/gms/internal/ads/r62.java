// Stand-in for the Tink crypto library bundled in the Ads SDK: a made key (shrunk ads.r62); b(keyData) wraps it.
package com.google.android.gms.internal.ads;

public final class r62 {
    public final ja2 keyData;

    private r62(ja2 keyData) {
        this.keyData = keyData;
    }

    public static r62 b(ja2 keyData) {
        return new r62(keyData);
    }
}
