// Stand-in for MPAndroidChart: Entry, a point (x, y); also the point of a line chart.
package chartdata;

public class LinePoint {
    public final float x;
    public final float y;

    public LinePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
