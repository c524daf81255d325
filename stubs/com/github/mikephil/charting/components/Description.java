// Stand-in for MPAndroidChart: Description (the chart's caption).
package com.github.mikephil.charting.components;

public final class Description extends ComponentBase {
    public String text = "Description Label";
}
