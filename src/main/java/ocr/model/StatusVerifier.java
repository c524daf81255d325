/*
 * Exposes one shared test that accepts 0, 1 or 2; DetectorOptions places it at index 6 of its
 * schema entries.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qj_2;

public final class StatusVerifier implements qj_2 {

    public static final StatusVerifier INSTANCE = new StatusVerifier();

    @Override
    public final boolean a(int status) {
        return status == 0 || status == 1 || status == 2;
    }
}
