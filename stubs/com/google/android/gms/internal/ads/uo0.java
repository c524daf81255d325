// Stand-in for the Tink crypto library bundled in the Ads SDK: a key factory (shrunk ads.uo0); k = createKey.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface uo0 {
    r62 k(b22 parameters) throws GeneralSecurityException;
}
