/*
 * Inclusive int range with step 1, built on MapView through the three-argument super call.
 * Equality, hashing and toString compare first and last, and every empty range is treated as one
 * value.
 */
package app.range;

public final class IntRange extends MapView implements ClosedRange<Integer> {
    /**
     * Start 1 is greater than end 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        return other instanceof IntRange && (isEmpty() && ((IntRange) other).isEmpty() || this.first == ((IntRange) other).first && this.last == ((IntRange) other).last);
    }

    @Override
    public int hashCode() {
        // For 2..5 the hash is 2 * 31 + 5 = 67. Every empty range returns -1, matching equals.
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
