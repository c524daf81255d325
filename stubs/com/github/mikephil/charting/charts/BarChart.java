// Stand-in for MPAndroidChart: BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends BarLineChartBase {
    public boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never read; this stub always fits whole bars, as MPAndroidChart does only when this is true.
     */
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }
}
