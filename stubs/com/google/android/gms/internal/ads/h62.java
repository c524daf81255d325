// Stand-in for the protobuf runtime bundled in the Ads SDK: a message schema (shrunk ads.h62); d = makeImmutable.
package com.google.android.gms.internal.ads;

public interface h62 {
    void d(Object message);
}
