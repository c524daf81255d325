// Stand-in for Google Play services Tasks: TaskExecutors (shrunk v9.k); a = the main-thread executor.
package v9;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;

    private k_2() {
    }
}
