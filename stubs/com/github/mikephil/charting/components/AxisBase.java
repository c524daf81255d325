// Stand-in for MPAndroidChart: AxisBase.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean labelsEnabled = true;
    public ValueFormatter valueFormatter;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public boolean customMinimum;
    public float minimum;

    public void setMinimum(float minimum) {
        this.customMinimum = true;
        this.minimum = minimum;
    }

    /** The label for an axis value: the formatter's, else the value itself. */
    public String label(float value) {
        // No formatter gives String.valueOf here, where MPAndroidChart uses its default axis
        // formatter.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
