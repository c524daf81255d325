// Stand-in for MPAndroidChart: ColorTemplate's material colours.
package chartcolors;

public final class ChartColors {
    public static final int[] palette = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};

    private ChartColors() {
    }
}
