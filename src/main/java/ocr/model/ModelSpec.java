/*
 * Groups a v9_2 header, two vc_2 label fields, a y6_2 overrides field and a bitField_ int, with a
 * default instance passed to nj_2.k at class load. Unlike the plainer records, p keeps a byte
 * state. It returns that byte for method 1, and for any code it does not handle it stores whether
 * message was null before returning null.
 */
package ocr.model;

import app.ui.listeners.KeywordMapFactory;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.y6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ModelSpec extends nj_2 implements qk {
    private static final ModelSpec DEFAULT_INSTANCE = new ModelSpec();
    private v9_2 activationHeader_;
    private vc_2 positiveLabels_;
    private vc_2 negativeLabels_;
    private y6_2 configOverrides_;
    private int bitField_;
    /**
     * Starts at 2, a value p never writes. It becomes 0 or 1 only after p receives an unhandled
     * code, and method 1 returns whatever it holds.
     */
    private byte memoizedIsInitialized = 2;

    static {
        nj_2.k(ModelSpec.class,
                DEFAULT_INSTANCE);
    }

    public static ModelSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 message, int method) {
        int i = method - 1;
        // Checked first, so method 1 returns the stored byte without reaching the later branches.
        if (i == 0) {
            return memoizedIsInitialized;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", "", ""};
            ModelSpec defaultInstance2 = DEFAULT_INSTANCE;
            return new yk(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new ModelSpec();
        } else {
            if (i == 4) {
                return new a1_2((KeywordMapFactory) null);
            }
            if (i != 5) {
                // For method 2 with a non-null message, the byte becomes 1 and a later method 1
                // call returns 1; with a null message it becomes 0.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
