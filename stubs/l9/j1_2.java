// Stand-in for the User Messaging Platform (consent) SDK: its consent-info requester (shrunk l9.j1); c = the
// executor requests run on. No server is asked here, so requests run on the main thread.
package l9;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j1_2 {
    public final h_2 store;
    public final Executor c;

    j1_2(h_2 store) {
        this.store = store;
        Handler main = new Handler(Looper.getMainLooper());
        this.c = main::post;
    }
}
