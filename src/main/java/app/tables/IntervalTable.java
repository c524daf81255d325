/*
 * Mutable record of public fields. Its only logic is format, which scales by 10000, rounds with
 * Math.rint so an exact half goes to the even neighbour, and scales back.
 */
package app.tables;

import descriptive.FrequencyStatistics;

/**
 * Plain data holder of the frequency table of data grouped by value: the statistics, the table
 * cells (header, one body row per distinct value, totals) and the cell sizes.
 */
public final class IntervalTable {

    public FrequencyStatistics stats;
    public double[] distinctValues;
    public int classCount;
    public int sampleSize;
    public int cellWidth;
    public int firstCellWidth;
    public String[][] header;
    public String[][] body;
    public String[][] totals;

    // Rounds to four decimal places
    public static String format(double value) {
        // Example: 2.71828 gives "2.7183". A whole number keeps ".0", so 3 gives "3.0".
        return String.valueOf(Math.rint(value * 10000.0) / 10000.0);
    }
}
