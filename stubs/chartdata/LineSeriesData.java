// Stand-in for MPAndroidChart: LineData.
package chartdata;

import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public final class LineSeriesData extends ChartData {
    public LineSeriesData(LineSeries set) {
        super(set);
    }

    public LineSeriesData(List<LineSeries> sets) {
        super(sets.toArray(new LineSeries[0]));
    }
}
