/*
 * Set equality and hashing: equals accepts any Set of equal size whose elements all appear here,
 * and hashCode sums the element hashes.
 */
package app.codec;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractObjectSet extends AbstractCollectionBase implements Set {

    public transient ImageList entrySetView;

    @Override
    public final boolean equals(Object target) {
        if (target == this) {
            return true;
        } else if (target == this) {
            return true;
        } else if (!(target instanceof Set)) {
            return false;
        }
        try {
            Set other = (Set) target;
            // Equal size plus containsAll decides it, e.g. {a, b} against {b, a}; a
            // NullPointerException or ClassCastException from the check yields false.
            return size() == other.size() && containsAll(other);
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = 0;
        for (final Object obj : this) {
            // Nulls add 0, and int overflow wraps, so the sum stays independent of iteration
            // order.
            h += (obj != null) ? obj.hashCode() : 0;
        }
        return h;
    }
}
