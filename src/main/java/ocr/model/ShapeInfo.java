/*
 * Groups a single list and names LineInfo.class in the two-entry array that case 2 of p hands to
 * yk; that is its only reference to another type. p otherwise returns the shared default, a new
 * ShapeInfo, or an a1_2 builder made with a null z0_2.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z0_2;

public final class ShapeInfo extends nj_2 implements qk {
    private static final ShapeInfo DEFAULT_INSTANCE;

    /**
     * Set in the declaration, so the default instance built in the static block also starts with
     * xk.C.
     */
    private uj_2 items = xk.C;

    static {
        ShapeInfo defaultInstance = new ShapeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        nj_2.k(ShapeInfo.class, defaultInstance);
    }

    public static ShapeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 generatedMessageLite, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[2];
                objArr[0] = "";
                objArr[1] = LineInfo.class;
                return new yk(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new ShapeInfo();

            case 4:
                // This is the same a1_2 builder type that TimingInfo uses, but the z0_2 cast on
                // null selects a different constructor.
                return new a1_2((z0_2) null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
