/*
 * Records start and end times, a confidence, a duration and a bit field, and is the type
 * ElementInfo names in its own case 2 array. Like the others, it builds one default instance in
 * the static block and passes it to nj_2.k. p serves that default, new instances, an a1_2 builder
 * and a five-entry array wrapped in yk.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class TimingInfo extends nj_2 implements qk {
    private final static TimingInfo DEFAULT_INSTANCE;

    private long startTime;
    private long endTime;
    private float confidence;
    private long duration;
    private int bitField0;

    static {
        TimingInfo instance = new TimingInfo();
        DEFAULT_INSTANCE = instance;
        nj_2.k(TimingInfo.class, instance);
    }

    public static TimingInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 base, int i) {
        // The shift by one means i = 4 yields a new TimingInfo and i = 6 the shared default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] values = new Object[5];
                values[0] = "";
                values[1] = "";
                values[2] = "";
                values[3] = "";
                values[4] = "";
                return new yk(DEFAULT_INSTANCE, "", values);
            case 3:
                return new TimingInfo();
            case 4:
                // Casting null to v0_2 selects the a1_2 constructor taking that type, where
                // ShapeInfo reaches another with a z0_2 cast.
                return new a1_2((v0_2) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
