// Stand-in for MPAndroidChart: DataSet (a labelled list of entries and how they are coloured).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import chartdata.LinePoint;

public abstract class DataSet<T extends LinePoint> {
    public final String label;
    public final List<T> entries;
    public final List<Integer> colors = new ArrayList<>();
    public int valueColor = 0xFF000000;
    public float lineWidth = 1f;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setColors(int[] colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColor(int color) {
        setColors(new int[]{color});
    }

    public void setValueColor(int color) {
        this.valueColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /** (Shrunk; called once the colours are set.) The plain drawing reads the colours directly: nothing more to apply. */
    public void applyStyle() {
    }

    /** The colour of the entry at index, the colours taken in turn. */
    public int colorAt(int index) {
        return colors.get(index % colors.size());
    }
}
