/*
 * Inclusive long range built on LongProgression with step 1. It adds equality, hashing, emptiness
 * and text form based on first and last.
 */
package app.range;

public final class LongRange extends LongProgression implements ClosedRange<Long> {
    static {
        new LongRange(1, 0);
    }


    @Override
    public boolean equals(Object other) {
        return other instanceof LongRange && (isEmpty() && ((LongRange) other).isEmpty() || this.first == ((LongRange) other).first && this.last == ((LongRange) other).last);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Each bound is folded to 32 bits by xoring its high and low halves, the same way
        // Long.hashCode does. For 1..2 the result is 31 * 1 + 2 = 33.
        return (int) (31 * (this.first ^ (this.first >>> 32)) + (this.last ^ (this.last >>> 32)));
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public Long getStart() {
        return Long.valueOf(this.first);
    }

    @Override
    public Long getEndInclusive() {
        return Long.valueOf(this.last);
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    /**
     * The no-argument constructor gives the non-empty range 0..0.
     */
    protected LongRange() {
        super(0, 0);
    }
}
