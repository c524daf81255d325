/*
 * Combines a t9_2 recognizer config, a nested ModelSpec, a disabled flag, a v9_2 header and a
 * bitField_ int, and passes its default instance to nj_2.k at class load. The p method returns the
 * stored byte for method 1. Other codes yield a yk object, a new ScriptConfig, an x1_2 built with
 * a null w1_2, or the shared default. For an unhandled code it records whether message was null
 * and returns null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ScriptConfig extends nj_2 implements qk {
    private static final ScriptConfig DEFAULT_INSTANCE = new ScriptConfig();
    private t9_2 recognizerConfig_;
    /**
     * Holds a whole ModelSpec, so a ScriptConfig carries its own byte state beside the one in
     * ModelSpec.
     */
    private ModelSpec modelConfig_;
    private boolean disabled_;
    private v9_2 header_;
    private int bitField_;
    /**
     * Starts at 2, which p never writes. Only an unhandled code changes it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        nj_2.k(ScriptConfig.class,
                DEFAULT_INSTANCE);
    }

    public static ScriptConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 message, int method) {
        int i = method - 1;
        if (i == 0) {
            return memoizedIsInitialized;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", "", ""};
            ScriptConfig defaultInstance2 = DEFAULT_INSTANCE;
            return new yk(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new ScriptConfig();
        } else {
            if (i == 4) {
                return new x1_2((w1_2) null);
            }
            if (i != 5) {
                // Method 7 with a non-null message stores 1, so the next method 1 call returns 1
                // instead of 2.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
