/*
 * Holds text options: an h8_2 locale, a label, a maximum length and a threshold that starts at 93.
 * The static block registers a shared default instance with nj_2.k, so the default reports 93
 * rather than zero. p dispatches on the operation code minus one to return a constant init flag, a
 * five-entry schema descriptor, a new instance, a builder or the default. Response holds an
 * instance of this type as its result field.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class TextOptions extends nj_2 implements qk {

    private static final TextOptions defaultInstance = new TextOptions();

    private h8_2 locale;
    private int bitField;
    private String label = "";
    private int maxLength;
    /**
     * The only field with a non-zero starting value; maxLength starts at 0.
     */
    private int threshold = 93;

    static {
        nj_2.k(TextOptions.class, defaultInstance);
    }

    public static TextOptions getDefaultInstance() {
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
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                TextOptions defaultInstance = TextOptions.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                
                return new TextOptions();
            case 4:
                // Fully qualified because e0_2 and b0_2 are not imported; the cast on null to b0_2
                // selects this e0_2 constructor instead of the w_2 one used by ModelSettings.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.e0_2((com.google.android.gms.internal.mlkit_vision_text_bundled_common.b0_2) null);
            case 5:
                return TextOptions.defaultInstance;
            default:
                return null;
        }
    }
}
