// Stand-in for MPAndroidChart: PieDataSet.
package chartdata;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public final class PieSeries extends DataSet<PieSlice> {
    public PieSeries(String label, List<PieSlice> entries) {
        super(entries, label);
    }
}
