// Stand-in for Google Play services Tasks: Task (shrunk v9.i), here always complete with a result.
// e = addOnSuccessListener (heard on the main thread), c = addOnFailureListener(executor, listener), never heard.
package v9;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import app.tasks.FailureListener;

public final class i_2<T> {
    private final T result;

    private i_2(T result) {
        this.result = result;
    }

    public static <T> i_2<T> forResult(T result) {
        return new i_2<>(result);
    }

    public i_2<T> e(OnSuccessListener<? super T> listener) {
        k_2.a.execute(() -> listener.onSuccess(result));
        return this;
    }

    public i_2<T> c(Executor executor, FailureListener listener) {
        return this;
    }
}
