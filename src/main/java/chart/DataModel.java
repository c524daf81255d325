package chart;

import stats.GroupedStats;

import java.util.ArrayList;

/**
 * Plain data holder of the frequency table built from classes (limits and frequencies): the table
 * cells, the cell sizes and the grouped statistics. GraphDataRunnable's nonzero kinds chart its
 * intervals, midpoints, classCount, total and cumulative.
 */
public final class DataModel {

    public int[] cumulative;
    public int total;
    public int classCount;
    public int firstColumnWidth;
    public int columnWidth;
    public double[] midpoints;
    public GroupedStats grouped;
    public ArrayList intervals;
    public String[][] headers;
    public String[][] rows;
    public String[][] totalRow;

    // Rounds to four decimal places
    public static String format(double value) {
        // Example: 0.123456 gives "0.1235", and 3 gives "3.0".
        return String.valueOf(Math.rint(value * 10000.0) / 10000.0);
    }
}
