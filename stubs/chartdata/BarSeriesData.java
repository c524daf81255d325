// Stand-in for MPAndroidChart: BarData (barWidth in x units).
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public final class BarSeriesData extends ChartData {
    public float barWidth = 0.85f;

    public BarSeriesData(BarSeries set) {
        super(set);
    }
}
