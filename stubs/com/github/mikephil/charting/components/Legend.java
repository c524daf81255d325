// Stand-in for MPAndroidChart: Legend.
package com.github.mikephil.charting.components;

public final class Legend extends ComponentBase {
}
