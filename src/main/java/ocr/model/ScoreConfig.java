/*
 * Carries a timestamp, a scale and a bit field in the shared record pattern. A static default
 * instance is passed to nj_2.k and returned by getDefaultInstance. p serves it along with new
 * instances, an n_2 builder, and a three-entry array wrapped in yk.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.n_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ScoreConfig extends nj_2 implements qk {
    private static final ScoreConfig DEFAULT_INSTANCE;

    private long timestamp;
    /**
     * New instances, the default among them, start at 0.5 rather than the 0 a float field would
     * otherwise hold.
     */
    private float scale = 0.5f;
    private int bitField0;

    static {
        ScoreConfig defaultInstance = new ScoreConfig();
        DEFAULT_INSTANCE = defaultInstance;
        nj_2.k(ScoreConfig.class, defaultInstance);
    }

    public static ScoreConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 generatedMessageLite, int i) {
        // Only i = 1, 3, 4, 5 and 6 reach a case after the shift by one; i = 2 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                return new yk(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new ScoreConfig();

            case 4:
                // The null is cast to d_2 to select the n_2 constructor taking that type.
                return new n_2((d_2) null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
