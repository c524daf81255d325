/*
 * Maps a screen-origin code to a fixed label. 1 gives "FROM_EXTERN" and 2 gives "FROM_BASICS". Any
 * other code, for example 0, gives the four-letter string "null", never a null reference.
 */
package com.google.android.gms.internal.ads;

/**
 * The premium screen's "from" codes, kept by name as strings (R8 merged them into this class):
 * 1 = opened from the launch screen (IniciarAplicacion; PremiumActivity goes back there),
 * 2 = opened from ActivityFunctionsBasics. Any other code gives "null".
 */
public final class bf {
    public static String d(int from) {
        if (from == 1) {
            return "FROM_EXTERN";
        }
        if (from == 2) {
            return "FROM_BASICS";
        }
        return "null";
    }
}
