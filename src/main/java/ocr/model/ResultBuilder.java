/*
 * Chooses which default instance seeds the builder by constructor overload: no argument gives
 * Point2's, an int gives ItemDetail's, and any Object, null included, gives FrameInfo's.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;

public final class ResultBuilder extends hj_2 implements qk {
  public ResultBuilder() {
    super(Point2.getDefaultInstance());
  }

  public ResultBuilder(int ignoredIndex) {
    super(ItemDetail.getDefaultInstance());
  }

  public ResultBuilder(Object ignoredObject) {
    super(FrameInfo.getDefaultInstance());
  }
}
