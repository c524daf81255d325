// Stand-in for the Tink crypto library bundled in the Ads SDK: the parameters a key is made from (shrunk ads.b22).
package com.google.android.gms.internal.ads;

public interface b22 {
}
