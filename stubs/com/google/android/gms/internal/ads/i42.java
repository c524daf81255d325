// Stand-in for the Tink crypto library bundled in the Ads SDK: XChaCha20Poly1305 key format (shrunk ads.i42);
// a = key size in bytes.
package com.google.android.gms.internal.ads;

public final class i42 implements b22 {
    public final int a;

    public i42(int keySize) {
        this.a = keySize;
    }
}
