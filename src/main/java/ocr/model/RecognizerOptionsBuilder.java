/*
 * Builds RecognizerOptions on top of hj_2. The int constructor is the usable one: it ignores its
 * argument and gives the superclass the shared RecognizerOptions default.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;

public final class RecognizerOptionsBuilder extends hj_2 implements qk {
    // Unused; construction always fails.
    public RecognizerOptionsBuilder() {
        super((nj_2) null);
        throw null;
    }

    public RecognizerOptionsBuilder(int i) {
        super(RecognizerOptions.getDefaultInstance());
    }
}
