/*
 * Holds a response with an int code, a pa_2 value and a nested TextOptions result. The static
 * block registers a shared default instance with nj_2.k. p turns the operation code minus one into
 * a constant init flag, a five-entry schema descriptor, a new instance, a builder or the default.
 * Any other code returns null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pa_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class Response extends nj_2 implements qk {

    private static final Response defaultInstance = new Response();

    private int code;
    private int bitField;
    private pa_2 info;
    /**
     * Typed as TextOptions, whose default threshold is 93, but it starts null here because it has
     * no initialiser.
     */
    private TextOptions result;

    static {
        nj_2.k(Response.class, defaultInstance);
    }

    public static Response getDefaultInstance() {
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
                // LevelVerifier.INSTANCE sits at index 2, so the descriptor carries a test that
                // accepts only 0 or 1.
                Object[] fieldInfo = new Object[]{"", "", LevelVerifier.INSTANCE, "", ""};
                Response defaultInstance = Response.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                
                return new Response();
            case 4:
                // Casting null to support.TextBuilder selects the t0_2 constructor overload;
                // Request uses the same cast with n0_2.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.t0_2((support.TextBuilder) null);
            case 5:
                return Response.defaultInstance;
            default:
                return null;
        }
    }
}
