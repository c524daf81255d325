// Stand-in for the Ads SDK: an OMID session adapter for one ad format (shrunk ads.gn1): h = prepare, a = set the
// session configuration, c0 = set the content URL. Nothing is measured or sent here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gn1 extends fn1 {
    public final Context context;
    public final pn1 adFormat;
    public qn1 sessionConfig;
    public String contentUrl;

    public gn1(Context context, pn1 adFormat) {
        this.context = context;
        this.adFormat = adFormat;
    }

    public void h() {
    }

    public void a(qn1 sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public void c0(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
