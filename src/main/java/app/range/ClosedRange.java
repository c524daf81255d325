/*
 * Read-only closed interval: inclusive start and end bounds of a comparable type, plus a test for
 * emptiness.
 */
package app.range;

public interface ClosedRange<T extends Comparable<? super T>> {
    T getStart();
    T getEndInclusive();
    boolean isEmpty();
}
