/*
 * Groups three nested values of types ab_2, cb_2 and bb_2 under a bit field. When the class loads,
 * a shared default instance is built and registered with nj_2.k. p dispatches on the operation
 * code minus one and returns a constant init flag, a four-entry schema descriptor, a new instance,
 * a builder or the shared default. Unmatched codes give null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ab_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ModelSettings extends nj_2 implements qk {

    private static final ModelSettings defaultInstance = new ModelSettings();

    /**
     * The three object fields have no initialisers, so each starts as null, including on the
     * default instance.
     */
    private ab_2 primary;
    private int bitField;
    private bb_2 tertiary;
    private cb_2 secondary;

    static {
        nj_2.k(ModelSettings.class, defaultInstance);
    }

    public static ModelSettings getDefaultInstance() {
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
                // Four entries, one for each instance field, including the bit field.
                Object[] fieldInfo = new Object[]{"", "", "", ""};
                ModelSettings defaultInstance = ModelSettings.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                
                return new ModelSettings();
            case 4:
                // The cast on null to w_2 chooses which e0_2 constructor runs; TextOptions builds
                // the same e0_2 type through a different overload.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.e0_2((com.google.android.gms.internal.mlkit_vision_text_bundled_common.w_2) null);
            case 5:
                return ModelSettings.defaultInstance;
            default:
                return null;
        }
    }
}
