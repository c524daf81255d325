/*
 * Models a page with a header of type t9_2, a footer of type pe_2, text, three lists and a bit
 * field. The static block builds the default instance and passes it to nj_2.k, and
 * getDefaultInstance returns it. p answers request numbers with that default, a fresh PageLayout,
 * a j3_2 builder, or the seven-entry array wrapped in yk.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pe_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.uj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class PageLayout extends nj_2 implements qk {
    private static final PageLayout DEFAULT_INSTANCE;

    /**
     * Header and footer are left null on every new instance, the default included, since neither
     * has an initializer and the constructor does not set them.
     */
    private t9_2 header;
    private pe_2 footer;
    private String text = "";
    private uj_2 tokens;
    private uj_2 lines;
    private uj_2 blocks;
    private int bitField0;

    static {
        PageLayout defaultInstance = new PageLayout();
        DEFAULT_INSTANCE = defaultInstance;
        nj_2.k(PageLayout.class, defaultInstance);
    }

    public PageLayout() {
        // tokens, lines and blocks all begin as the one xk.C object, so they share that starting
        // value until one is replaced.
        uj_2 sharedList = xk.C;
        this.tokens = sharedList;
        this.lines = sharedList;
        this.blocks = sharedList;
    }

    public static PageLayout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 generatedMessageLite, int i) {
        // With the shift by one, i = 3 returns the yk wrapper, i = 4 a new PageLayout and i = 5
        // the builder.
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                return new yk(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new PageLayout();

            case 4:
                // Casting null to f3_2 selects this j3_2 constructor; WordInfo builds the same
                // j3_2 type through a different argument type.
                return new j3_2((f3_2) null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
