/*
 * Records result details: a ready flag, an h8_2 value, a LanguageHintList and a message string.
 * When the class loads, a shared default instance is created and registered with nj_2.k. p maps
 * operation codes, shifted down by one, to a constant init flag, a five-entry schema descriptor, a
 * new instance, a builder or that default. Unmatched codes produce null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ResultInfo extends nj_2 implements qk {

    private static final ResultInfo defaultInstance = new ResultInfo();

    private boolean ready;
    private int bitField;
    private h8_2 meta;
    /**
     * Has no initialiser, so it is null on new and default instances; message, by contrast, starts
     * as an empty string.
     */
    private LanguageHintList error;
    private String message = "";

    static {
        nj_2.k(ResultInfo.class, defaultInstance);
    }

    public static ResultInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
     public final 
       Object 
           p(nj_2 other, int i) {
        // Operation codes: 0 init state, 2 schema info, 3 new instance, 4 builder, 5 default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Five entries, one for each instance field.
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                ResultInfo defaultInstance = ResultInfo.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                
                return new ResultInfo();
            case 4:
                // Builds the same n0_2 type as Request, but casting null to l_2 picks a different
                // constructor overload.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.n0_2((com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2) null);
            case 5:
                return ResultInfo.defaultInstance;
            default:
                return null;
        }
    }
}
