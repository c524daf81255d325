/*
 * XYZ colour space that limits every component to the range -2 to 2, the bounds reported by
 * getMinValue and getMaxValue. Colour and component conversions clamp their inputs first.
 */
package app.color;

import graphics.AppState;

import com.google.android.gms.internal.measurement.y0_2;

public final class XyzColorSpace extends ColorSpace2 {
    public XyzColorSpace() {
        super("Generic XYZ", ColorModel.XYZ, 14);
    }

    @Override
    public final long toPackedColor(float r, float g, float b, float a, ColorSpace2 colorSpace) {
        return AppState.toColor(clamp(r), clamp(g), clamp(b), a, colorSpace);
    }

    @Override
    public final long packXy(float x, float y, float zIgnored) {
        float clampedX = clamp(x);
        float clampedY = clamp(y);
        // Clamped x bits go in the high 32 bits and y bits in the low 32; the mask stops a
        // negative y from sign-extending over x.
        return (((long) Float.floatToIntBits(clampedY)) & 4294967295L) | (((long) Float.floatToIntBits(clampedX)) << 32);
    }

    public static float clamp(float f) {
        // The bounds -2 and 2 match getMinValue and getMaxValue.
        return y0_2.f(f, -2.0f, 2.0f);
    }

    @Override
    public final float clampThird(float x, float y, float z) {
        return clamp(z);
    }

    @Override
    public final float[] clampFloatArray(float[] fArr) {
        // Changes the caller's array in place and returns the same array; it needs at least three
        // elements.
        fArr[0] = clamp(fArr[0]);
        fArr[1] = clamp(fArr[1]);
        fArr[2] = clamp(fArr[2]);
        return fArr;
    }

    @Override
    public final float[] clampComponents(float[] fArr) {
        fArr[0] = clamp(fArr[0]);
        fArr[1] = clamp(fArr[1]);
        fArr[2] = clamp(fArr[2]);
        return fArr;
    }

    @Override
    public final float getMinValue(int component) {
        return -2.0f;
    }

    @Override
    public final float getMaxValue(int component) {
        return 2.0f;
    }
}
