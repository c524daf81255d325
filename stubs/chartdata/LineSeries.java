// Stand-in for MPAndroidChart: LineDataSet.
package chartdata;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public final class LineSeries extends DataSet<LinePoint> {
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean drawValues = true;
    public boolean drawFilled = false;
    public int fillColor = 0xFF8CEAFF;
    public int fillAlpha = 85;
    public int circleColor = 0xFF8CEAFF;
    public int circleHoleColor = 0xFFFFFFFF;
    public float circleRadius = 8f;

    public LineSeries(String label, List<LinePoint> entries) {
        super(entries, label);
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    /**
     * The radius is stored exactly as given, unlike MPAndroidChart, which converts it from dp to
     * pixels and ignores values below 1.
     */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }
}
