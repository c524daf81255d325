// Stand-in for the AdMob SDK: LoadAdError (shrunk t7.i): a = code, b = domain, c = message.
package t7;

public final class i_2 {
    /** The SDK's code for a request that was answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int a;
    public final String b;
    public final String c;

    public i_2(int code, String domain, String message) {
        this.a = code;
        this.b = domain;
        this.c = message;
    }

    /** What this stand-in answers to every load: no ad. */
    public static i_2 noFill() {
        return new i_2(ERROR_CODE_NO_FILL, "com.google.android.gms.ads", "No fill.");
    }
}
