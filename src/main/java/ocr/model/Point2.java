/*
 * Holds a name, an index and a bit field in the shared record pattern. It pairs with
 * ResultBuilder: p returns new ResultBuilder() for request 5, and that no-argument constructor is
 * the one seeded with Point2's default instance.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class Point2 extends nj_2 implements qk {
  private static final Point2 DEFAULT_INSTANCE;

  private String name = "";
  private int index;
  private int bitField0;

  static {
    Point2 defaultInstance = new Point2();
    DEFAULT_INSTANCE = defaultInstance;
    nj_2.k(Point2.class, defaultInstance);
  }

  public static Point2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object p(nj_2 generatedMessageLite, int i) {
    // The request is shifted down by one; i = 2 and any value above 6 fall to default and return
    // null.
    switch (i - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objArr = new Object[3];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        return new yk(DEFAULT_INSTANCE, "", objArr);

      case 3:
        return new Point2();

      case 4:
        return new ResultBuilder();

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }
}
