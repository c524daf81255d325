// Stand-in for the Tink crypto library bundled in the Ads SDK: KeyData (shrunk ads.ja2): type URL, value, key
// material; F() = a new builder.
package com.google.android.gms.internal.ads;

public final class ja2 {
    public final String typeUrl;
    public final byte[] value;
    public final byte[] keyMaterial;

    ja2(String typeUrl, byte[] value, byte[] keyMaterial) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterial = keyMaterial;
    }

    public static ia2 F() {
        return new ia2();
    }
}
