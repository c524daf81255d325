// Stand-in for MPAndroidChart: ChartData (the data sets a chart shows).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData {
    public final List<DataSet<?>> dataSets = new ArrayList<>();

    protected ChartData(DataSet<?>... sets) {
        for (DataSet<?> set : sets) {
            dataSets.add(set);
        }
    }
}
