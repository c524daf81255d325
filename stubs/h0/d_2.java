// Stand-in for ListenableFuture (shrunk h0.d) as CameraX hands it out; f(listener, executor) = addListener.
// It is always complete, with its result.
package h0;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class d_2<V> implements Future<V> {
    private final V result;

    private d_2(V result) {
        this.result = result;
    }

    public static <V> d_2<V> of(V result) {
        return new d_2<>(result);
    }

    public void f(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public V get() {
        return result;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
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
