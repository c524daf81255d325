// Stand-in for MPAndroidChart: LineDataSet.
package chartdata;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public final class LineSeries extends DataSet<LinePoint> {
    public boolean drawCircles = true;

    public LineSeries(String label, List<LinePoint> entries) {
        super(entries, label);
    }
}
