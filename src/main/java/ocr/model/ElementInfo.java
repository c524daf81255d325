/*
 * Defines an element record with text, two lists, a timestamp and a bit field, built on the same
 * pattern as the other records here. A static default instance is passed to nj_2.k, and p
 * dispatches on its request number. Case 2 is its one link to another type: it places
 * TimingInfo.class in the fifth slot of the array handed to yk. Case 4 returns a t0_2 builder.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;
import markers.ElementInfoBuilderTag;

public final class ElementInfo extends nj_2 implements qk {
    private final static ElementInfo DEFAULT_INSTANCE;

    private String text = "";
    private uj_2 tags;
    private uj_2 extras;
    private long timestamp;
    private int bitField0;

    static {
        // The instance is stored in DEFAULT_INSTANCE before nj_2.k runs, so getDefaultInstance
        // already returns it from then on.
        ElementInfo defaultInstance = new ElementInfo();
        DEFAULT_INSTANCE = defaultInstance;
        nj_2.k(ElementInfo.class, defaultInstance);
    }

    public ElementInfo() {
        // Both lists start as the same xk.C object, so a new instance shares that one initial
        // value between tags and extras rather than holding two.
        uj_2 emptyList = xk.C;
        this.tags = emptyList;
        this.extras = emptyList;
    }

    public static ElementInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 generatedMessageLite, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[6];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = TimingInfo.class;
                objArr[5] = "";
                return new yk(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new ElementInfo();

            case 4:
                // Casting null to ElementInfoBuilderTag picks which t0_2 constructor runs.
                return new t0_2((ElementInfoBuilderTag) null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
