// Stand-in for the Tink crypto library bundled in the Ads SDK: Random (shrunk ads.b52); b(n) = n random bytes.
package com.google.android.gms.internal.ads;

import java.security.SecureRandom;

public final class b52 {
    private b52() {
    }

    public static byte[] b(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
