// Stand-in for MPAndroidChart: RadarEntry, the value on one spoke of a radar chart.
package chartdata;

public final class RadarPoint extends LinePoint {
    public RadarPoint(float value) {
        super(0f, value);
    }
}
