// Stand-in for the Tink crypto library bundled in the Ads SDK: KeyData's builder (shrunk ads.ia2): s = type URL,
// t = value, r = key material, o = build.
package com.google.android.gms.internal.ads;

public final class ia2 {
    private String typeUrl;
    private byte[] value;
    private byte[] keyMaterial;

    public ia2 s(String typeUrl) {
        this.typeUrl = typeUrl;
        return this;
    }

    public ia2 t(byte[] value) {
        this.value = value;
        return this;
    }

    public ia2 r(byte[] keyMaterial) {
        this.keyMaterial = keyMaterial;
        return this;
    }

    public Object o() {
        return new ja2(typeUrl, value, keyMaterial);
    }
}
