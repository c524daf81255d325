package app.hypothesis.dialogs;

import stats.descriptive.DescriptiveStats;

/**
 * Model shared by the formula dialog helpers; also formats numbers for display.
 */
public final class PhTestModel {

    public double[]  sampleValues;
    public double[]  expectedValues;
    public int       sampleCount;
    public DescriptiveStats dataSet;

    /**
     * Rounds a double to 4 decimal places and returns it as a String.
     * Uses Math.rint, which rounds halves to the nearest even value.
     */
    public static String formatRounded(double value) {
        double scale = 10_000.0;
        // Example: 1.23455 times 10000 gives about 12345.5, rint gives 12346 if that product is
        // exactly a half, then 1.2346. The binary product may not be exact.
        return String.valueOf(java.lang.Math.rint(value * scale) / scale);
    }
}
