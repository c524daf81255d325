/*
 * Holds a language code string and a bitField_ int, and keeps one shared default instance that is
 * handed to nj_2.k at class load. The p method maps a request code to that default, a new
 * LanguageHint, a w5_2 built with a null i5_2, a yk object, the byte 1, or null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class LanguageHint extends nj_2 implements qk {
    private static final LanguageHint DEFAULT_INSTANCE = new LanguageHint();
    private int bitField_;
    /**
     * Starts as a non-null string, so a new instance never holds null here.
     */
    private String languageCode_ = "";

    static {
        nj_2.k(LanguageHint.class,
                DEFAULT_INSTANCE);
    }

    public static LanguageHint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 message, int method) {
        // Traced: method 1 gives byte 1, 3 the yk, 4 a new LanguageHint, 5 the w5_2, 6 the shared
        // default, and any other code gives null.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objArr = {"", ""};
                LanguageHint defaultInstance2 = DEFAULT_INSTANCE;
                return new yk(defaultInstance2, "", objArr);
            } else if (i == 3) {
                return new LanguageHint();
            } else {
                if (i == 4) {
                    return new w5_2((i5_2) null);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }
}
