/*
 * Closed float interval whose bounds are fixed at construction. The only constructor here sets
 * both bounds to 0, giving the non-empty range 0.0..0.0. All empty ranges compare equal to each
 * other and hash to -1.
 */
package app.range;

public final class FloatRange implements FloatRangeType {
    public final float start;
    public final float end;

    public FloatRange() {
        start = 0.0F;
        end = 0.0F;
    }

    @Override
    public boolean lessThanOrEqual(Comparable o, Comparable o1) {
        return ((Number) o).floatValue() <= ((Number) o1).floatValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatRange && (isEmpty() && ((FloatRange) other).isEmpty() || this.start == ((FloatRange) other).start && this.end == ((FloatRange) other).end);
    }

    @Override
    public Float getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public Float getEndInclusive() {
        return Float.valueOf(this.end);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : Float.hashCode(this.start) * 31 + Float.hashCode(this.end);
    }

    @Override
    public boolean isEmpty() {
        // Written as !(start <= end) so that a NaN bound also counts as empty: with start = NaN
        // the comparison is false, and isEmpty returns true.
        return !(this.start <= this.end);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.end;
    }

}
