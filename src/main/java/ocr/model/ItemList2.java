/*
 * Keeps one shared ItemList2 as its default and passes it to nj_2.k when the class loads. The p
 * method turns a request code into that default, a fresh instance, an e0_2 object, a yk object
 * built from the default, the byte 1, or null. The only per-instance state is items_.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.e0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ItemList2 extends nj_2 implements qk {
    private static final ItemList2 DEFAULT_INSTANCE = new ItemList2();
    /**
     * Every instance starts with the same static xk.C reference, so constructing an ItemList2
     * creates no list here.
     */
    private uj_2 items_ = xk.C;

    static {
        nj_2.k(ItemList2.class,
                DEFAULT_INSTANCE);
    }

    public static ItemList2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 message, int method) {
        // Codes are shifted down by one before the checks. Method 3 reaches the yk branch, 4 a new
        // instance, 5 the e0_2, 6 the default, and 1 the byte; 2 or 7 fall through to null.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objArr = {"", MultimapView.class};
                ItemList2 defaultInstance2 = DEFAULT_INSTANCE;
                return new yk(defaultInstance2, "", objArr);
            } else if (i == 3) {
                return new ItemList2();
            } else {
                if (i == 4) {
                    return new e0_2((a0_2) null);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }
}
