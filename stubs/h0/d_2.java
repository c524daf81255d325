// Stand-in for ListenableFuture (shrunk h0.d) as CameraX hands it out; f(listener, executor) = addListener.
// It is always complete, with a result or a failure.
package h0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class d_2<V> implements Future<V> {
    private final V result;
    private final Exception failure;

    private d_2(V result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <V> d_2<V> failed(Exception failure) {
        return new d_2<>(null, failure);
    }

    public void f(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public V get() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return result;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }
}
