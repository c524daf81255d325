// Stand-in for the Ads SDK: the OMID session adapter that measures nothing (shrunk ads.ao1).
package com.google.android.gms.internal.ads;

public final class ao1 extends fn1 {
}
