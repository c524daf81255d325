// Stand-in for the Ads SDK: an Open Measurement session configuration (shrunk ads.qn1).
package com.google.android.gms.internal.ads;

public final class qn1 {
}
