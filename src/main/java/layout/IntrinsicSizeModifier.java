/*
 * Wraps a measurable and forwards each intrinsic-size query and the parent data to it unchanged.
 * The measure method does not measure the wrapped node; it returns a fixed-size placeable instead.
 * One axis of that placeable comes from an intrinsic query, and the other axis takes the incoming
 * maximum constraint. The two int fields set at construction choose which axis is computed and
 * whether the min or max query is asked.
 */
package layout;

public final class IntrinsicSizeModifier implements IntrinsicLayoutModifier {
    public final CalculationCallback measurable;
    public final int minMax;
    public final int widthHeight;

    public IntrinsicSizeModifier(CalculationCallback Measurable, int i, int i2) {
        this.measurable = Measurable;
        this.minMax = i;
        this.widthHeight = i2;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        return this.measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        return this.measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        return this.measurable.minIntrinsicHeight(i);
    }

    @Override
    public final Placeable measure(long j) {
        // widthHeight == 1 fixes the width, otherwise the height; minMax == 2 uses the max intrinsic size
        if (this.widthHeight == 1) {
            int maxWidth = unit.Constraints.maxWidth(j);
            // For example, with minMax 2 and a max width of 300 this asks maxIntrinsicWidth(300);
            // any other minMax asks minIntrinsicWidth(300). The result is paired with the full max
            // height.
            int measureWidth = this.minMax == 2 ? this.measurable.maxIntrinsicWidth(maxWidth) : this.measurable.minIntrinsicWidth(maxWidth);
            return new FixedSizePlaceable(measureWidth,unit.Constraints.maxHeight(j));
        }
        int maxHeight = unit.Constraints.maxHeight(j);
        // Height path, taken for any widthHeight other than 1; the width is simply the max
        // constraint width.
        int measureHeight = this.minMax == 2 ? this.measurable.maxIntrinsicHeight(maxHeight) : this.measurable.minIntrinsicHeight(maxHeight);

        return new FixedSizePlaceable(unit.Constraints.maxWidth(j), measureHeight);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        return this.measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final Object getParentData() {
        return this.measurable.getParentData();
    }
}
