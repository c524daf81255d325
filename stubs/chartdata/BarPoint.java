// Stand-in for MPAndroidChart: BarEntry, a bar at x with height y.
package chartdata;

public final class BarPoint extends LinePoint {
    public BarPoint(float x, float y) {
        super(x, y);
    }
}
