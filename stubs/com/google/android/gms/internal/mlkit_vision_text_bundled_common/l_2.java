// Stand-in for an ML Kit internal class (shrunk l) into which R8 merged the program's outlined string helpers:
// c = new StringBuilder(a).append(b), b = sb.append(i).append(s).toString(), e = the text of a field equals s.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.widget.EditText;

public final class l_2 {
    private l_2() {
    }

    public static StringBuilder c(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String b(StringBuilder builder, int value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static boolean e(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
