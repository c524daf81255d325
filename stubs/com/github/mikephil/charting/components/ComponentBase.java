// Stand-in for MPAndroidChart: ComponentBase (what axes, description and legend share).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
}
