// Stand-in for the User Messaging Platform (consent) SDK: ConsentInformation's implementation (shrunk l9.f1):
// a = stored consent data, b = info-update requester, c = the consent form slot, d = lock, e = request in progress.
package l9;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicReference;

public final class f1_2 implements ConsentInformation {
    public final h_2 a;
    public final j1_2 b;
    public final FormSlot c = new FormSlot();
    public final Object d = new Object();
    public boolean e;

    f1_2(Context context) {
        this.a = new h_2(context);
        this.b = new j1_2(a);
    }

    /** Holds the loaded consent form; there is never one here. */
    public static final class FormSlot {
        public final AtomicReference<Object> c = new AtomicReference<>();
    }
}
