/*
 * Closed range that supplies its own less-than-or-equal test for its bound type.
 */
package app.range;

public interface FloatRangeType<T extends Comparable<? super T>> extends ClosedRange<T> {
    boolean lessThanOrEqual(T var1, T var2);
}
