/*
 * Describes a line with an enabled flag, text, a list of items and a bit field, following the
 * shared record pattern. The static block creates the single default instance and hands it to
 * nj_2.k, and getDefaultInstance returns it. p serves the default, new instances and a w3_2
 * builder by request number. Its case 2 array holds four entries and names no other class.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class LineInfo extends nj_2 implements qk {
    private static final LineInfo DEFAULT_INSTANCE;

    private int bitField0;
    private boolean enabled;
    private String text = "";
    /**
     * Set in the field declaration rather than a constructor, so every instance, the default
     * included, starts with xk.C.
     */
    private uj_2 items = xk.C;

    static {
        LineInfo defaultInstance = new LineInfo();
        DEFAULT_INSTANCE = defaultInstance;
        nj_2.k(LineInfo.class, defaultInstance);
    }

    public static LineInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 generatedMessageLite, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[4];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                return new yk(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new LineInfo();

            case 4:
                // Casting null to p3_2 picks the w3_2 constructor taking that type.
                return new w3_2((p3_2) null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
