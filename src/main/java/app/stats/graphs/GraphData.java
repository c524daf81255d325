package app.stats.graphs;

import java.util.ArrayList;

import stats.grouped.GroupedFrequencies;

/** Holds the grouped statistics and derived series used to draw the charts. */
public final class GraphData {
    public int groupCount;
    public String[][] indexLabels;
    public String[][] labels;
    public String[][] values;
    public int sampleSizeA;
    public int sampleSize;
    public int classCount;
    public double[] means;
    public ArrayList dataSeries;
    public int[] counts;
    public GroupedFrequencies stats;

    public GraphData() {
    }

    /** Rounds to four decimal places and returns the result as a string. */
    public static String formatRounded(double value) {
        // Rounds half to even at four decimals, e.g. 1.23456 gives "1.2346" and 0.00005 gives
        // "0.0" since rint(0.5) is 0.
        return String.valueOf(Math.rint(value * 10000.0) / 10000.0);
    }
}
