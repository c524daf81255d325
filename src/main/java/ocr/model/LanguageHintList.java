/*
 * Wraps one LanguageHint reference plus a bitField_ int, and passes its own default instance to
 * nj_2.k when the class loads. The p method turns a request code into that default, a new
 * LanguageHintList, an n4_2 built with a null l4_2, a yk object, the byte 1, or null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.n4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class LanguageHintList extends nj_2 implements qk {
    private static final LanguageHintList DEFAULT_INSTANCE = new LanguageHintList();
    /**
     * Nothing shown assigns this field, so the default and each instance from p hold null here;
     * code that reads it must allow for that.
     */
    private LanguageHint languageHint_;
    private int bitField_;

    static {
        nj_2.k(LanguageHintList.class,
                DEFAULT_INSTANCE);
    }

    public static LanguageHintList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 message, int method) {
        // For example, method 5 becomes 4 and returns the n4_2; method 2 becomes 1, matches no
        // branch and returns null.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objArr = {"", ""};
                LanguageHintList defaultInstance2 = DEFAULT_INSTANCE;
                return new yk(defaultInstance2, "", objArr);
            } else if (i == 3) {
                return new LanguageHintList();
            } else {
                if (i == 4) {
                    return new n4_2((l4_2) null);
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
