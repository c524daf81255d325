package chart;

import stats.GroupedStats;

import java.util.ArrayList;

/**
 * Plain data holder. GraphDataRunnable's nonzero kinds chart its items, values, classCount,
 * groupCount and indices.
 */
public final class DataModel {

    public int[] indices;
    public int groupCount;
    public int classCount;
    public int rowCount;
    public int columnCount;
    public double[] values;
    public GroupedStats stats;
    public ArrayList items;
    public String[][] labelsA;
    public String[][] labelsB;
    public String[][] labelsC;

    // Rounds to four decimal places
    public static String format(double value) {
        // Example: 0.123456 gives "0.1235", and 3 gives "3.0".
        return String.valueOf(Math.rint(value * 10000.0) / 10000.0);
    }
}
