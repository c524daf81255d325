/*
 * Lazily created shared instance that owns a d_2 helper and posts runnables to the main thread
 * through a handler built on first use.
 */
package o;

import android.os.Looper;

public final class c_2 extends android.support.v4.media.a_2 {

    public static volatile c_2 A;

    public static final b_2 B;

    public final d_2 z;
    static {
        B = new b_2();
    }

    public c_2() {
        z = new d_2();
    }

    /**
     * Double-checked locking; because A is volatile, a thread that sees it non-null also sees a
     * fully constructed instance.
     */
    public static c_2 G() {
        if (A != null) {
            return A;
        }
        synchronized (c_2.class) {
            if (A == null) {
                A = new c_2();
            }
        }
        return A;
    }

    public final void H(Runnable runnable) {
        d_2 helper = this.z;
        // Crea el handler del hilo principal una sola vez
        if (helper.B == null) {
            synchronized (helper.z) {
                if (helper.B == null) {
                    helper.B = d_2.G(Looper.getMainLooper());
                }
            }
        }
        helper.B.post(runnable);
    }

}
