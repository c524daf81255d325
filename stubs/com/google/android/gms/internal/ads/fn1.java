// Stand-in for the Ads SDK: an Open Measurement (OMID) session adapter (shrunk ads.fn1).
package com.google.android.gms.internal.ads;

public abstract class fn1 {
}
