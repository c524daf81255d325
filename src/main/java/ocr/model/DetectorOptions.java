/*
 * Holds detector settings, most of which start at non-zero values, so the shared default instance
 * built when the class loads already carries them. The static block registers that instance with
 * nj_2.k before getDefaultInstance can hand it out. Every other request goes through p, which
 * subtracts one from the operation code and returns a constant init flag, a schema descriptor, a
 * new instance, a builder or the shared default. Codes that match no case get null.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class DetectorOptions extends nj_2 implements qk {

    private static final DetectorOptions defaultInstance = new DetectorOptions();

    /**
     * Starts at -1 rather than zero, so a fresh instance never holds zero here.
     */
    private int maxLimit = -1;
    private float iouTResoldh = 0.5F;
    private int bitField;
    private int mode = 1;
    private int maxNumLimit = 5;
    private boolean useNms = true;
    private float confidenceThreshold = 0.3F;
    private float scoreThreshold = 0.85F;
    private boolean useGpu = true;
    private float minThreshold;

    static {
        nj_2.k(DetectorOptions.class, defaultInstance);
    }

    public static DetectorOptions getDefaultInstance() {
        return defaultInstance;
    }

    @Override
     public final 
       Object 
           p(nj_2 other, int i) {
        // Operation codes: 0 init state, 2 schema info, 3 new instance, 4 builder, 5 default instance.
        switch (i - 1) {
            // Reached when i is 1, because the switch uses i - 1; the answer is always 1 and no
            // state is stored.
            case 0:
                return (byte) 1;
            case 2:
                // StatusVerifier.INSTANCE is the seventh of eleven entries (index 6), so the
                // descriptor carries its test, which accepts only 0, 1 or 2.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", StatusVerifier.INSTANCE, "", "", "", ""};
                DetectorOptions defaultInstance = DetectorOptions.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                
                return new DetectorOptions();
            case 4:
                // The cast on null selects which w3_2 constructor Java calls.
                return new w3_2((o3_2) null);
            case 5:
                return DetectorOptions.defaultInstance;
            // Reached for i of 2, above 6 or below 1; for example i = 2 gives i - 1 = 1, which has
            // no case.
            default:
                return null;
        }
    }
}
