// Stand-in for the protobuf runtime bundled in the Ads SDK: GeneratedMessageLite (shrunk ads.hq0); m0 = makeImmutable.
package com.google.android.gms.internal.ads;

public class hq0 {
    public boolean immutable;

    public void m0() {
        immutable = true;
    }
}
