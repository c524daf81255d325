/*
 * Holds one option record with name, kind, level and a bit field, kept behind a single default
 * instance that the static block builds and passes to nj_2.k. The method p answers numbered
 * requests with that default, a new instance, an OptionsBuilder or an array wrapped in yk.
 * newBuilder starts from the default, and setKind writes kind and its presence bit together.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ConfigOption extends nj_2 implements qk {
  private static final ConfigOption DEFAULT_INSTANCE;

  private String name = "";
  private int kind;
  /**
   * New instances, the default among them, start at level 2 rather than 0.
   */
  private int level = 2;
  private int bitField0;

  static {
    ConfigOption defaultInstance = new ConfigOption();
    DEFAULT_INSTANCE = defaultInstance;
    nj_2.k(ConfigOption.class, defaultInstance);
  }

  public static OptionsBuilder newBuilder() {
    return (OptionsBuilder) DEFAULT_INSTANCE.q();
  }

  public static ConfigOption getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stores one less than the argument and sets bit 0 of bitField0, so setKind(o, 3) leaves kind at
   * 2 with the low bit on.
   */
  public static void setKind(ConfigOption option, int k) {
    option.kind = k - 1;
    option.bitField0 |= 1;
  }

  @Override
  public final Object p(nj_2 generatedMessageLite, int i) {
    // The switch works on i - 1, so i = 4 reaches case 3 and yields a new ConfigOption, while i =
    // 2 matches no case and gets null.
    switch (i - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objArr = new Object[5];
        objArr[0] = "";
        objArr[1] = "";
        // The only entry in this array that is not a string is the shared ValidityChecker
        // instance.
        objArr[2] = ValidityChecker.INSTANCE;
        objArr[3] = "";
        objArr[4] = "";
        return new yk(DEFAULT_INSTANCE, "", objArr);

      case 3:
        return new ConfigOption();

      case 4:
        return new OptionsBuilder(0);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }
}
