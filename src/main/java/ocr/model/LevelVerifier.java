/*
 * Exposes one shared, stateless test that accepts a status of 0 or 1 and rejects any other value,
 * such as 2 or -1.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qj_2;

public final class LevelVerifier implements qj_2 {

    public static final LevelVerifier INSTANCE = new LevelVerifier();

    @Override
    public final boolean a(int status) {
        return status == 0 || status == 1;
    }
}
