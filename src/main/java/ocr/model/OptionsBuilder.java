package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;

public final class OptionsBuilder extends hj_2 implements qk {
  // Unusable: always throws; builders are made through the indexed constructor.
  public OptionsBuilder() {
    super(null);
    throw null;
  }

  public OptionsBuilder(int ignoredIndex) {
    super(ConfigOption.getDefaultInstance());
  }
}
