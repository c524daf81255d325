// Stand-in for an ML Kit internal class (shrunk k) into which R8 merged the program's outlined string helper:
// f = the four texts joined in order.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class k_2 {
    private k_2() {
    }

    public static String f(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
