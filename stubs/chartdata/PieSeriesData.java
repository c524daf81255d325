// Stand-in for MPAndroidChart: PieData.
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public final class PieSeriesData extends ChartData {
    public PieSeriesData(PieSeries set) {
        super(set);
    }
}
