/*
 * Supplier that calls its delegate until one call returns, then caches that result. get uses
 * double-checked locking: the volatile flag is read without a lock, and only under the monitor
 * does a caller run the delegate, store value and set the flag. value and initialized are
 * transient, so a deserialized copy starts uncached and calls the delegate again.
 */
package functional;

import java.io.Serializable;

public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
    public final Supplier<T> delegate;
    public transient volatile boolean initialized;
    public transient T value;

    public MemoizingSupplier(Supplier<T> supplier) {
        this.delegate = supplier;
    }

    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T t = this.delegate.get();
                    // value is written before the volatile flag, so any thread that sees
                    // initialized true also sees value.
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object obj;
        // Shows the cached value once computed; before that it shows the delegate.
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        } else {
            obj = this.delegate;
        }
        String valueOf2 = String.valueOf(obj);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
