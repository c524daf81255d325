/*
 * Carries a request with a header, a body, a string payload and a compression flag. Unlike the
 * sibling types, it keeps a mutable init-state byte. Case 0 of p reports that byte, and any code
 * without a case overwrites it. A shared default instance is registered with nj_2.k when the class
 * loads.
 */
package ocr.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ee_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.nj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yk;

public final class Request extends nj_2 implements qk {

    private static final Request defaultInstance = new Request();

    private ee_2 header;
    private int bitField;
    /**
     * Starts at 2, a value the default branch never writes, so until that branch runs, case 0
     * returns 2 rather than 0 or 1.
     */
    private byte memoizedInit = 2;
    private String payload = "";
    private hf_2 body;
    private boolean compressed;

    static {
        nj_2.k(Request.class, defaultInstance);
    }

    public static Request getDefaultInstance() {
        return defaultInstance;
    }

    @Override
     public final 
       Object 
           p(nj_2 other, int i) {
        // Operation codes: 0 init state, 2 schema info, 3 new instance, 4 builder, 5 default instance;
        // any other code records the init state.
        switch (i - 1) {
            case 0:
                // Returns the stored byte, so the answer depends on whether the default branch has
                // run before.
                return memoizedInit;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                Request defaultInstance = Request.defaultInstance;
                return new yk(defaultInstance, "", fieldInfo);
            case 3:                
            return new Request();
            case 4:
                // support.TextBuilder is named in full because it is not imported; casting null to
                // it selects that n0_2 constructor overload.
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.n0_2((support.TextBuilder) null);
            case 5:
                return Request.defaultInstance;
            default:
                // For example, i = 2 gives i - 1 = 1, which has no case, so it lands here: a null
                // other stores 0, a non-null one stores 1, and null is returned.
                memoizedInit = other == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
