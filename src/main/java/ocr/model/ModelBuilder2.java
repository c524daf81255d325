package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jj_2;

public final class ModelBuilder2 extends jj_2 {

    public ModelBuilder2() {
        // This form is not supported and always fails.
        throw null;
    }

    public ModelBuilder2(int schema) {
        super(Defaults.getDefaults());
    }
}
