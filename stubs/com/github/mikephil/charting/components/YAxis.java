// Stand-in for MPAndroidChart: YAxis.
package com.github.mikephil.charting.components;

public final class YAxis extends AxisBase {
}
