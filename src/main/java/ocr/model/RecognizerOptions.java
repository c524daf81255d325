/*
 * Holds the recognizer settings: defaults, model, scope list, invoker, a mode int, a silent flag
 * and one flag_ slot whose meaning is picked by flagCase_. Static setters write the defaults_ and
 * model_ fields and set presence bits in bitField_, which hasPresetFlag reads. The p method serves
 * request codes, and newBuilder relies on q on the shared default returning a
 * RecognizerOptionsBuilder.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class RecognizerOptions extends nj_2 implements qk {
    private static final RecognizerOptions DEFAULT_INSTANCE = new RecognizerOptions();
    private Defaults defaults_;
    private ModelInfo model_;
    private ScopeList scopeList_;
    private Invoker invoker_;
    /**
     * Shared slot interpreted through flagCase_. At 0 neither case reader returns true, and cases
     * 5 and 6 expect a Boolean here.
     */
    private Object flag_;
    private int flagCase_ = 0;
    private int mode_;
    private boolean silent_;
    private int bitField_;
    private byte memoizedIsInitialized = 2;

    static {
        nj_2.k(RecognizerOptions.class,
                DEFAULT_INSTANCE);
    }

    public static RecognizerOptionsBuilder newBuilder() {
        // The cast throws ClassCastException if q returns anything other than a
        // RecognizerOptionsBuilder.
        return (RecognizerOptionsBuilder) DEFAULT_INSTANCE.q();
    }

    public static RecognizerOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Changes the given instance in place, even when it is the shared default. The OR keeps other
     * bits, so after setDefaults and then setModel bitField_ is 1 | 8 = 9.
     */
    public static void setModel(RecognizerOptions sortOptions, ModelInfo modelInfo) {
        sortOptions.model_ = modelInfo;
        sortOptions.bitField_ |= 8;
    }

    public static void setDefaults(RecognizerOptions sortOptions, Defaults sortDirection) {
        sortOptions.defaults_ = sortDirection;
        sortOptions.bitField_ |= 1;
    }

    public final boolean isCaseSixEnabled() {
        // The && skips the cast unless flagCase_ is 6. Under case 6 a non-Boolean flag_ throws
        // ClassCastException and a null one throws NullPointerException.
        return this.flagCase_ == 6 && ((Boolean) this.flag_).booleanValue();
    }

    public final boolean isCaseFiveEnabled() {
        return this.flagCase_ == 5 && ((Boolean) this.flag_).booleanValue();
    }

    public final boolean hasPresetFlag() {
        // Tests bit 32 alone, apart from bits 1 and 8 set by the setters: bitField_ 9 gives false,
        // 41 gives true.
        return (this.bitField_ & 32) != 0;
    }

    @Override
    public final Object p(nj_2 message, int method) {
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objArr = {"", "", "", "", "", "", "", "", ""};
                RecognizerOptions defaultInstance2 = DEFAULT_INSTANCE;
                return new yk(defaultInstance2, "", objArr);
            } else if (i == 3) {
                return new RecognizerOptions();
            } else {
                if (i == 4) {
                    // The int argument is ignored. It selects the constructor that seeds the
                    // builder from the default instance.
                    return new RecognizerOptionsBuilder(0);
                }
                if (i != 5) {
                    // Any unhandled code, such as method 2, stores 1 for a non-null message or 0
                    // for null, and method 1 later returns that byte.
                    this.memoizedIsInitialized = message != null ? (byte) 1 : (byte) 0;
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return memoizedIsInitialized;
        }
    }

    public final int getMode() {
        return this.mode_;
    }
}
