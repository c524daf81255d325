/*
 * Wraps a single list and names ItemDetail.class in the two-entry array that case 2 of p hands to
 * yk. The rest of p returns the shared default, a new ItemList or an o_2 builder.
 */
package ocr.model;

import androidx.appcompat.widget.ScreenHelpers;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class ItemList extends nj_2 implements qk {
    private static final ItemList DEFAULT_INSTANCE;
    private uj_2 items;

    static {
        ItemList defaultInstance = new ItemList();
        DEFAULT_INSTANCE = defaultInstance;
        nj_2.k(ItemList.class, defaultInstance);
    }

    public ItemList() {
        // Every new instance, including the default built in the static block, begins with xk.C as
        // its list.
        this.items = xk.C;
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 generatedMessageLite, int i) {
        // Request numbers are shifted down by one: i = 1 returns the byte 1, i = 6 returns the
        // default instance, and anything other than 1, 3, 4, 5 or 6 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[2];
                objArr[0] = "";
                objArr[1] = ItemDetail.class;
                return new yk(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new ItemList();

            case 4:
                // The null is cast to ScreenHelpers to select the o_2 constructor taking that
                // type.
                return new o_2((ScreenHelpers) null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
