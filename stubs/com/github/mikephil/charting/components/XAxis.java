// Stand-in for MPAndroidChart: XAxis. position is the XAxisPosition as the shrinker stores it (ordinal + 1):
// 1 TOP, 2 BOTTOM, 3 BOTH_SIDED, 4 TOP_INSIDE, 5 BOTTOM_INSIDE.
package com.github.mikephil.charting.components;

public final class XAxis extends AxisBase {
    public int position = 1;
}
