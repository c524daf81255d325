/*
 * Models a single boolean flag plus a bit field, with a shared default instance that the static
 * block registers with nj_2.k when the class loads. p maps an operation code, shifted down by one,
 * to a constant init flag, a two-entry schema descriptor, a new instance, a builder or the shared
 * default. Any other code returns null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ModelFlags extends nj_2 implements qk {

    private static final ModelFlags defaultInstance = new ModelFlags();

    private boolean enabled;
    private int bitField;

    static {
        nj_2.k(ModelFlags.class, defaultInstance);
    }

    public static ModelFlags getDefaultInstance() {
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
                // Two entries, which matches the two instance fields.
                Object[] fieldInfo = new Object[]{"", ""};
                ModelFlags defaultInstance = ModelFlags.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                
                return new ModelFlags();
            case 4:
                // Fully qualified because n_2 and i_2 are not imported; casting null to i_2 picks
                // the matching n_2 constructor.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.n_2((com.google.android.gms.internal.mlkit_vision_text_bundled_common.i_2) null);
            case 5:
                return ModelFlags.defaultInstance;
            default:
                return null;
        }
    }
}
