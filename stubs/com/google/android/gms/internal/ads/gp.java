// Stand-in for the Ads SDK: its flags (shrunk ads.gp); O7 = the regex of content URLs whose OMID sessions get
// that URL (default: none).
package com.google.android.gms.internal.ads;

public final class gp {
    public static final zo O7 = new zo("gads:omid_content_url_regex", "");

    private gp() {
    }
}
