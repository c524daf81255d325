/*
 * Accepts an int code through a: codes 0 to 4 map to 1 to 5 and pass, and every other code maps to
 * 0 and fails. ConfigOption places its shared instance in its case 2 array.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qj_2;

public final class ValidityChecker implements qj_2 {
  public static final ValidityChecker INSTANCE = new ValidityChecker();

  @Override
  public final boolean a(int i) {
    int i2;
    switch (i) {
      case 0:
        i2 = 1;
        break;
      case 1:
        i2 = 2;
        break;
      case 2:
        i2 = 3;
        break;
      case 3:
        i2 = 4;
        break;
      case 4:
        i2 = 5;
        break;
      default:
        i2 = 0;
        break;
    }
    // For example, a(3) gives 4 and returns true, while a(5) and a(-1) give 0 and return false.
    return i2 != 0;
  }
}
