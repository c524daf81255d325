// Stand-in for MPAndroidChart: RadarDataSet.
package chartdata;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public final class RadarSeries extends DataSet<RadarPoint> {
    public RadarSeries(List<RadarPoint> entries) {
        super(entries, "");
    }
}
