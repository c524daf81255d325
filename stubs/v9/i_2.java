// Stand-in for Google Play services Tasks: Task (shrunk v9.i), here always complete: it holds a result or a failure.
// e = addOnSuccessListener (heard on the main thread), c = addOnFailureListener(executor, listener).
package v9;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import app.tasks.FailureListener;

public final class i_2<T> {
    private final T result;
    private final Exception failure;

    private i_2(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> i_2<T> forResult(T result) {
        return new i_2<>(result, null);
    }

    public static <T> i_2<T> forFailure(Exception failure) {
        return new i_2<>(null, failure);
    }

    public i_2<T> e(OnSuccessListener<? super T> listener) {
        if (failure == null) {
            k_2.a.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public i_2<T> c(Executor executor, FailureListener listener) {
        if (failure != null) {
            executor.execute(() -> listener.onFailure(failure));
        }
        return this;
    }
}
