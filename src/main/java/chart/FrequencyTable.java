package chart;

import stats.DiscreteStats;

/**
 * Plain data holder. GraphDataRunnable kind 0 charts its values, and its pie chart also uses
 * groupCount.
 */
public final class FrequencyTable {

    public int classCount;
    public int groupCount;
    public int rowCount;
    public int columnCount;
    public double[] values;
    public DiscreteStats stats;
    public String[][] labelsA;
    public String[][] labelsB;
    public String[][] labelsC;

    // Rounds to four decimal places
    public static String format(double value) {
        // Example: 2.71828 gives "2.7183". A whole number keeps ".0", so 3 gives "3.0".
        return String.valueOf(Math.rint(value * 10000.0) / 10000.0);
    }
}
