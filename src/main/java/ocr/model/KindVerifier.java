/*
 * Exposes one shared, stateless test that accepts a status of 0 or 2 and rejects every other
 * value, including 1.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qj_2;

public final class KindVerifier implements qj_2 {

    public static final KindVerifier INSTANCE = new KindVerifier();

    @Override
    public final boolean a(int status) {
        return status == 0 || status == 2;
    }
}
