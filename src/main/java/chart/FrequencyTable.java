package chart;

import stats.DiscreteStats;

/**
 * Plain data holder of the frequency table built from single values (value and frequency): the
 * table cells, the cell sizes and the discrete statistics. GraphDataRunnable kind 0 charts its
 * values, and its pie chart also uses total.
 */
public final class FrequencyTable {

    public int classCount;
    public int total;
    public int columnWidth;
    public int firstColumnWidth;
    public double[] values;
    public DiscreteStats stats;
    public String[][] headers;
    public String[][] rows;
    public String[][] totalRow;

    // Rounds to four decimal places
    public static String format(double value) {
        // Example: 2.71828 gives "2.7183". A whole number keeps ".0", so 3 gives "3.0".
        return String.valueOf(Math.rint(value * 10000.0) / 10000.0);
    }
}
