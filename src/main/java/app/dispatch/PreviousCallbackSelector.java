/*
 * Takes a BackGesture, picks the most recently added enabled callback from the dispatcher, cancels
 * any callback already in progress, and records the pick as the new in-progress one.
 */
package app.dispatch;

import java.util.ListIterator;

import collections.IndexedDeque;
import core.NoResult;
import functions.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

public final class PreviousCallbackSelector extends LambdaBase implements ResultCallback {
    public final BackDispatcher dispatcher;

    public PreviousCallbackSelector(BackDispatcher backDispatcher) {
        super(1);
        this.dispatcher = backDispatcher;
    }

    @Override // functions.ResultCallback
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((BackGesture) obj, "backEvent");
        BackDispatcher backDispatcher = this.dispatcher;
        IndexedDeque<BackCallback> callbacks = backDispatcher.callbacks;
        // Walks backwards from the tail; with [A enabled, B disabled], B is skipped and A is
        // chosen.
        ListIterator<BackCallback> iterator = callbacks.listIterator(callbacks.size());
        while (true) {
            if (!iterator.hasPrevious()) {
                // With no enabled callback obj stays null, so inProgressCallback is set to null
                // below.
                obj = null;
                break;
            }
            obj = iterator.previous();
            if (((BackCallback) obj).enabled) {
                break;
            }
        }
        BackCallback backCallback = (BackCallback) obj;
        // onBackCancelled runs before the field is overwritten, while inProgressCallback still
        // holds the old callback.
        if (backDispatcher.inProgressCallback != null) {
            backDispatcher.onBackCancelled();
        }
        backDispatcher.inProgressCallback = backCallback;
        return NoResult.INSTANCE;
    }
}
