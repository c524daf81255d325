/*
 * Takes a BackGesture and, when the dispatcher has no callback in progress, scans its callbacks
 * for the most recently added enabled one; the method returns NoResult.INSTANCE in every case.
 */
package app.dispatch;

import java.util.ListIterator;

import collections.IndexedDeque;
import core.NoResult;
import functions.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

public final class EnabledCallbackFinder extends LambdaBase implements ResultCallback {
    public final BackDispatcher dispatcher;

    public EnabledCallbackFinder(BackDispatcher backDispatcher) {
        super(1);
        this.dispatcher = backDispatcher;
    }

    @Override // functions.ResultCallback
    public final Object apply(Object obj) {
        // The cast comes before the null check, so an argument of another type fails with
        // ClassCastException.
        Intrinsics.checkNotNullParameter((BackGesture) obj, "backEvent");
        BackDispatcher backDispatcher = this.dispatcher;
        if (backDispatcher.inProgressCallback == null) {
            IndexedDeque<BackCallback> callbacks = backDispatcher.callbacks;
            // Starting the iterator at size() makes previous() visit entries from last to first,
            // e.g. [A, B, C] is checked C, then B, then A.
            ListIterator<BackCallback> iterator = callbacks.listIterator(callbacks.size());
            while (true) {
                if (iterator.hasPrevious()) {
                    obj = iterator.previous();
                    if (((BackCallback) obj).enabled) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
        }
        return NoResult.INSTANCE;
    }
}
