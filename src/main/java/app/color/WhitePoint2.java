/*
 * Immutable chromaticity pair with value equality, converted to XYZ with Y scaled to 1.
 */
package app.color;

public final class WhitePoint2 {

    public final float x;

    public final float y;

    public WhitePoint2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        float z = this.x;
        float w = this.y;
        // Example: x 0.3127, y 0.329 gives about [0.9505, 1, 1.0891]; y of 0 yields infinite or
        // NaN components.
        return new float[]{z / w, 1.0f, ((1.0f - z) - w) / w};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhitePoint2)) {
            return false;
        }
        WhitePoint2 whitePoint = (WhitePoint2) o;
        // Float.compare makes NaN equal NaN but 0.0f differ from -0.0f, and hashCode follows the
        // same rule.
        if (Float.compare(this.x, whitePoint.x) != 0) {
            return false;
        }
        return Float.compare(this.y, whitePoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
