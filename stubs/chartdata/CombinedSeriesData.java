// Stand-in for MPAndroidChart: CombinedData (bar data and line data in one chart); notifyChanged = notifyDataChanged.
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public final class CombinedSeriesData extends ChartData {
    public BarSeriesData barData;
    public LineSeriesData lineData;

    /** Gathers the data sets of the bar and line data again. */
    public void notifyChanged() {
        // Unlike MPAndroidChart, no minimum or maximum is recomputed here.
        dataSets.clear();
        if (barData != null) {
            dataSets.addAll(barData.dataSets);
        }
        if (lineData != null) {
            dataSets.addAll(lineData.dataSets);
        }
    }
}
