/*
 * Converts colors between XYZ and a perceptual Lab-style space. XYZ goes through a linear matrix
 * into LMS, takes a sign-preserving cube root, then goes through a second matrix. The reverse path
 * bounds L to [0,1] and a/b to [-0.5,0.5], applies the inverse second matrix, cubes each
 * component, then applies the inverse first matrix. All four matrices are static and built once,
 * with the two inverses derived from the forward ones.
 */
package app.color;

import com.google.android.gms.internal.measurement.y0_2;

import graphics.AppState;

public final class Oklab extends ColorSpace {
    public static final float[] labToLmsMatrix;
    public static final float[] lmsToLabMatrix;
    public static final float[] lmsToXyzMatrix;
    public static final float[] xyzToLmsMatrix;

    static {
        // The forward XYZ-to-LMS matrix is combined with a Bradford chromatic adaptation between
        // the two given white points, so input XYZ is adapted as part of the same product.
        float[] xyzToLms = ColorMatrix.multiply(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, ColorMatrix.chromaticAdaptation(WhitePoint.BRADFORD.transform, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
        xyzToLmsMatrix = xyzToLms;
        float[] lmsToLab = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
        lmsToLabMatrix = lmsToLab;
        // The inverses are computed from the forward matrices rather than written out, so the
        // forward and reverse paths use exactly matching pairs.
        lmsToXyzMatrix = ColorMatrix.inverse(xyzToLms);
        labToLmsMatrix = ColorMatrix.inverse(lmsToLab);
    }

    public Oklab() {
        super("Oklab", ColorModel.LAB, 17);
    }

    @Override
    public final float[] fromXyz(float[] values) {
        // Works on the caller's array in place and returns that same array.
        ColorMatrix.transformInPlace(xyzToLmsMatrix, values);
        // Sign-preserving cube root of each LMS component
        values[0] = Math.signum(values[0]) * ((float) Math.pow(Math.abs(values[0]), 0.33333334f));
        values[1] = Math.signum(values[1]) * ((float) Math.pow(Math.abs(values[1]), 0.33333334f));
        values[2] = Math.signum(values[2]) * ((float) Math.pow(Math.abs(values[2]), 0.33333334f));
        ColorMatrix.transformInPlace(lmsToLabMatrix, values);
        return values;
    }

    @Override
    public final float getMaxValue(int component) {
        // Component 0 is lightness in [0,1]; the other two components lie in [-0.5,0.5]. These
        // match the bounds used by the reverse conversions.
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final float getMinValue(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        float[] matrix = xyzToLmsMatrix;
        float lmsL = ColorMatrix.transformX(matrix, x, y, z);
        float lmsM = ColorMatrix.transformY(matrix, x, y, z);
        float lmsS = ColorMatrix.transformZ(matrix, x, y, z);
        // Same pipeline as fromXyz, but done on scalars so no array is needed before packing with
        // alpha.
        float rootL = Math.signum(lmsL) * ((float) Math.pow(Math.abs(lmsL), 0.33333334f));
        float rootM = Math.signum(lmsM) * ((float) Math.pow(Math.abs(lmsM), 0.33333334f));
        float rootS = Math.signum(lmsS) * ((float) Math.pow(Math.abs(lmsS), 0.33333334f));
        float[] labMatrix = lmsToLabMatrix;
        return AppState.packColor(ColorMatrix.transformX(labMatrix, rootL, rootM, rootS), ColorMatrix.transformY(labMatrix, rootL, rootM, rootS), ColorMatrix.transformZ(labMatrix, rootL, rootM, rootS), alpha, colorSpace);
    }

    @Override
    public final float toZ(float l, float a, float b) {
        // The bounds passed here equal getMinValue/getMaxValue for each component.
        float clampedL = y0_2.f(l, 0.0f, 1.0f);
        float clampedA = y0_2.f(a, -0.5f, 0.5f);
        float clampedB = y0_2.f(b, -0.5f, 0.5f);
        float[] matrix = labToLmsMatrix;
        float lmsL = ColorMatrix.transformX(matrix, clampedL, clampedA, clampedB);
        float lmsM = ColorMatrix.transformY(matrix, clampedL, clampedA, clampedB);
        float lmsS = ColorMatrix.transformZ(matrix, clampedL, clampedA, clampedB);
        // Cubing undoes the cube root from fromXyz; only the Z row of the final matrix is
        // evaluated.
        return ColorMatrix.transformZ(lmsToXyzMatrix, lmsL * lmsL * lmsL, lmsM * lmsM * lmsM, lmsS * lmsS * lmsS);
    }

    @Override
    public final long toXy(float l, float a, float b) {
        float clampedL = y0_2.f(l, 0.0f, 1.0f);
        float clampedA = y0_2.f(a, -0.5f, 0.5f);
        float clampedB = y0_2.f(b, -0.5f, 0.5f);
        float[] matrix = labToLmsMatrix;
        float lmsL = ColorMatrix.transformX(matrix, clampedL, clampedA, clampedB);
        float lmsM = ColorMatrix.transformY(matrix, clampedL, clampedA, clampedB);
        float lmsS = ColorMatrix.transformZ(matrix, clampedL, clampedA, clampedB);
        float cubedL = lmsL * lmsL * lmsL;
        float cubedM = lmsM * lmsM * lmsM;
        float cubedS = lmsS * lmsS * lmsS;
        float[] xyzMatrix = lmsToXyzMatrix;
        float x = ColorMatrix.transformX(xyzMatrix, cubedL, cubedM, cubedS);
        float y = ColorMatrix.transformY(xyzMatrix, cubedL, cubedM, cubedS);
        // x in the high 32 bits, y in the low 32 bits
        return (((long) Float.floatToIntBits(x)) << 32) | (Float.floatToIntBits(y) & 4294967295L);
    }

    @Override
    public final float[] toXyz(float[] values) {
        // Mutates and returns the given array, like fromXyz.
        values[0] = y0_2.f(values[0], 0.0f, 1.0f);
        values[1] = y0_2.f(values[1], -0.5f, 0.5f);
        values[2] = y0_2.f(values[2], -0.5f, 0.5f);
        ColorMatrix.transformInPlace(labToLmsMatrix, values);
        values[0] = values[0] * values[0] * values[0];
        values[1] = values[1] * values[1] * values[1];
        values[2] = values[2] * values[2] * values[2];
        ColorMatrix.transformInPlace(lmsToXyzMatrix, values);
        return values;
    }
}
