// Stand-in for the Play Billing library's internal immutable list (ImmutableList: B = copyOf, fromArray).
package app.collections;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FixedList extends AbstractList<Object> {
    /** Wraps the first length elements of the array (already checked for nulls by the caller). */
    public static ArrayFixedList fromArray(int length, Object[] elements) {
        return new ArrayFixedList(elements, length);
    }

    /**
     * Always copies, whereas Guava's ImmutableList.copyOf can hand back an immutable list argument
     * as it is.
     */
    public static FixedList B(Collection<?> elements) {
        Object[] copy = elements.toArray();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return new ArrayFixedList(copy, copy.length);
    }
}
