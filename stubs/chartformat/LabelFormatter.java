// Stand-in for MPAndroidChart: IndexAxisValueFormatter (the label at the index the axis value rounds to).
package chartformat;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collection;

public final class LabelFormatter extends ValueFormatter {
    private final String[] labels;

    public LabelFormatter(String[] labels) {
        this.labels = labels == null ? new String[0] : labels;
    }

    public LabelFormatter(Collection<String> labels) {
        this(labels == null ? null : labels.toArray(new String[0]));
    }

    @Override
    public String getFormattedValue(float value) {
        // 2.6 gives labels[3] here, while MPAndroidChart gives "" whenever rounding and truncating
        // differ.
        int index = Math.round(value);
        return index >= 0 && index < labels.length && labels[index] != null ? labels[index] : "";
    }
}
