/*
 * Kotlin Function1 callback that writes the String it receives into the summary fragment's
 * hypothesisField and returns null; a non-String argument throws ClassCastException.
 */
package calleren.ui;

import kotlin.jvm.functions.Function1;

public final class TitleSetter implements Function1 {
    public final SummaryStatsTestFragment fragment;

    public TitleSetter(SummaryStatsTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        fragment.hypothesisField.setText((String) p0
        );
        return null;
    }

}
