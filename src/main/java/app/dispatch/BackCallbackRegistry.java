/*
 * Holds an executor, a back-invoked action, a lock object and a callback list that starts empty;
 * isEnabled starts false.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import core.NoResult;
import functions.ClickAction;
import kotlin.jvm.internal.Intrinsics;

public final class BackCallbackRegistry {
    public final ArrayList callbacks;
    public final Executor executor;
    public boolean isEnabled;
    public final ClickAction<NoResult> onBackInvoked;
    public final Object lock;

    public BackCallbackRegistry(FragmentHostActivity.PendingRunnable pendingRunnable, FullyDrawnAction clickAction) {
        // Only the executor is checked, so a null executor throws here while a null clickAction is
        // stored unchanged.
        Intrinsics.checkNotNullParameter(pendingRunnable, "executor");
        this.executor = pendingRunnable;
        this.onBackInvoked = clickAction;
        this.lock = new Object();
        this.callbacks = new ArrayList();
    }
}
