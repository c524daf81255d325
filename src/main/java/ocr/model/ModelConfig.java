/*
 * Describes a model configuration with a flag, a count, a level, a name and an h8_2 value. When
 * the class loads, the static block registers one shared default instance with nj_2.k. p answers
 * numbered requests with a constant init flag, a seven-entry schema descriptor, a new instance, a
 * builder or that default. The name starts as an empty string, and model starts as null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ModelConfig extends nj_2 implements qk {

    private static final ModelConfig defaultInstance = new ModelConfig();

    private boolean active;
    private int bitField;
    private int count;
    /**
     * No initialiser, so it stays null until something assigns it, unlike name, which starts
     * non-null.
     */
    private h8_2 model;
    private String name = "";
    private int level;

    static {
        nj_2.k(ModelConfig.class, defaultInstance);
    }

    public static ModelConfig getDefaultInstance() {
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
                // ContentTypes.INSTANCE is the seventh and last entry, after six empty strings, so
                // its position in the array is fixed.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", ContentTypes.INSTANCE};
                ModelConfig defaultInstance = ModelConfig.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                                
            return new ModelConfig();
            case 4:
                // Written with full package names because neither builder type is imported; the
                // cast on null selects the k_2 constructor overload.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.o_2((com.google.android.gms.internal.mlkit_vision_text_bundled_common.k_2) null);
            case 5:
                return ModelConfig.defaultInstance;
            default:
                return null;
        }
    }
}
