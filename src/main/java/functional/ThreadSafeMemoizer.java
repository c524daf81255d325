/*
 * Supplier that runs its delegate until one call returns, caches that result and then drops the
 * delegate. get uses double-checked locking on the volatile flag, and value is written under the
 * monitor before the flag is set. toString reads a null delegate as the cached state and shows the
 * value in that case.
 */
package functional;

import java.util.Objects;

public final class ThreadSafeMemoizer<T> implements Supplier<T> {
    public volatile Supplier<T> delegate;
    public volatile boolean initialized;
    /**
     * Not volatile; the later volatile write to initialized publishes it.
     */
    public T value;

    public ThreadSafeMemoizer(Supplier<T> supplier) {
        this.delegate = supplier;
    }

    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier<T> delegate = this.delegate;
                    // A supplier constructed with null fails here with NullPointerException on the
                    // first get.
                    Objects.requireNonNull(delegate);
                    T t = delegate.get();
                    this.value = t;
                    this.initialized = true;
                    // The delegate is no longer needed once the value is cached
                    this.delegate = null;
                    return t;
                }
            }
        }
        // Reached after the fast check finds initialized true, or when another thread filled the
        // cache while this one waited for the lock.
        return this.value;
    }

    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        }
        String valueOf2 = String.valueOf(obj);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
