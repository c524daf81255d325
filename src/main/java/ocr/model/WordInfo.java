/*
 * Holds a flag, a label and a bit field in the shared record pattern. The static block builds the
 * default instance and passes it to nj_2.k, and getDefaultInstance returns it. p answers request
 * numbers with that default, a new WordInfo, a j3_2 builder or a three-entry array wrapped in yk.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;
import tags.WordInfoBuilderTag;

public final class WordInfo extends nj_2 implements qk {
    private static final WordInfo DEFAULT_INSTANCE;

    private int bitField0;
    private boolean flag;
    private String label = "";

    static {
        WordInfo defaultInstance = new WordInfo();
        DEFAULT_INSTANCE = defaultInstance;
        nj_2.k(WordInfo.class, defaultInstance);
    }

    public static WordInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(nj_2 generatedMessageLite, int i) {
        // After the shift by one, i = 1 returns the byte 1, and i = 2 or any value outside 1 to 6
        // returns null.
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
                return new WordInfo();

            case 4:
                // Shares the j3_2 builder type with PageLayout; the null cast to
                // WordInfoBuilderTag picks this constructor, where PageLayout's cast picks the
                // f3_2 one.
                return new j3_2((WordInfoBuilderTag) null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
