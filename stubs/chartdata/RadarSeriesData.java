// Stand-in for MPAndroidChart: RadarData.
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public final class RadarSeriesData extends ChartData {
    public RadarSeriesData(RadarSeries set) {
        super(set);
    }
}
