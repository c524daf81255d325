// Stand-in for the Tink crypto library bundled in the Ads SDK: XChaCha20Poly1305Key (shrunk ads.jb2); H() = its
// default instance, d() = its serialized bytes.
package com.google.android.gms.internal.ads;

public final class jb2 {
    private static final jb2 DEFAULT = new jb2();

    private jb2() {
    }

    public static jb2 H() {
        return DEFAULT;
    }

    public byte[] d() {
        return new byte[0];
    }
}
