package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;

public final class ModelBuilder extends hj_2 implements qk {
  // Unusable: always throws; builders are made through the marker constructor.
  public ModelBuilder() {
    super(null);
    throw null;
  }

  public ModelBuilder(int ignoredMarker) {
    super(ModelInfo.getDefaultInstance());
  }
}
