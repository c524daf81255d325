/*
 * Constant Supplier that is serializable only when its instance is. equals and hashCode agree:
 * suppliers holding equal instances compare equal and hash alike.
 */
package functional;

import java.util.Objects;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Always returns the instance it was built with. Equality compares the held instances through
 * Objects.equals.
 */
public final class InstanceSupplier<T> implements Supplier<T>, Serializable {
    public final T instance;

    public InstanceSupplier(T t) {
        this.instance = t;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return Objects.equals(this.instance, ((InstanceSupplier) obj).instance);
        }
        return false;
    }

    public final T get() {
        return this.instance;
    }

    public final int hashCode() {
        // Arrays.hashCode of one element gives 31 plus the instance's hash, or 31 when the
        // instance is null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // 22 is the length of the fixed text "Suppliers.ofInstance(" and ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
