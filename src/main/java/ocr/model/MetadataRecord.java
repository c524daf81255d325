/*
 * Carries a millisecond timestamp, an entries_ list and a presence_ int, and registers a shared
 * default instance through nj_2.k at class load. The p method answers request codes with that
 * default, a new MetadataRecord, an x1_2 built with a null r1_2, a yk object, the byte 1, or null.
 * No method shown here reads or writes the three fields.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class MetadataRecord extends nj_2 implements qk {
    private static final MetadataRecord DEFAULT_INSTANCE = new MetadataRecord();
    /**
     * A long field, so it is 0 in every new instance and in the shared default.
     */
    private long timestampMs_;
    /**
     * Starts as the static xk.C reference shared by all instances rather than a list of its own.
     */
    private uj_2 entries_ = xk.C;
    private int presence_;

    static {
        nj_2.k(MetadataRecord.class,
                DEFAULT_INSTANCE);
    }

    public static MetadataRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 message, int method) {
        // Traced: method 6 returns the shared default, method 4 a fresh record, and method 0 or 8
        // null.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objArr = {"", "", ""};
                MetadataRecord defaultInstance2 = DEFAULT_INSTANCE;
                return new yk(defaultInstance2, "", objArr);
            } else if (i == 3) {
                return new MetadataRecord();
            } else {
                if (i == 4) {
                    return new x1_2((r1_2) null);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }
}
