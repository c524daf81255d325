// Stand-in for MPAndroidChart: PieEntry, a slice of size value with its label.
package chartdata;

public final class PieSlice extends LinePoint {
    public final String label;

    public PieSlice(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
