// Stand-in for MPAndroidChart: LineData.
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public final class LineSeriesData extends ChartData {
    public LineSeriesData(LineSeries set) {
        super(set);
    }
}
