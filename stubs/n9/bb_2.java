// Stand-in for Play In-App Update: AppUpdateManagerFactory (shrunk n9.bb); g(context) = create.
package n9;

import android.content.Context;

import fb.b_2;

public final class bb_2 {
    private bb_2() {
    }

    public static b_2 g(Context context) {
        // The context is not read here.
        return new b_2();
    }
}
