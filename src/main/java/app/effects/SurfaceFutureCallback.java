/*
 * Completion callback that settles a completer from a pending surface future. On success it
 * forwards the future's outcome into the completer through FutureUtils.propagate. On cancellation
 * it fails the completer with a CancelledException named after debugName. On any other failure it
 * completes the completer with null.
 */
package app.effects;

import android.view.Surface;

import java.util.concurrent.CancellationException;

public final class SurfaceFutureCallback implements futures.CompletionCallback {
    public final concurrent.PendingFuture future;
    public final adapters.FutureAdapter.Completer completer;
    public final String debugName;

    public SurfaceFutureCallback(concurrent.PendingFuture future, adapters.FutureAdapter.Completer completer, String debugName) {
        this.future = future;
        this.completer = completer;
        this.debugName = debugName;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the result is not a Surface.
        Surface surface = (Surface) obj;
        futures.FutureUtils.propagate(true, this.future, this.completer, com.google.android.gms.internal.measurement.y0_2.l());
    }

    @Override
    public void onFailure(Throwable t) {
        if (t instanceof CancellationException) {
            // The message is debugName followed by " cancelled.", and the original throwable is
            // kept as the cause.
            checks.Checks.check(null, this.completer.setException(new EncodingProfileProxy.CancelledException(this.debugName + " cancelled.", t)));
            return;
        }
        this.completer.set(null);
    }
}
