// Stand-in for MPAndroidChart: BarDataSet.
package chartdata;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public final class BarSeries extends DataSet<BarPoint> {
    public float spacing;

    public BarSeries(String label, List<BarPoint> entries) {
        super(entries, label);
    }
}
