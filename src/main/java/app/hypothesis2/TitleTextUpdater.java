/*
 * Kotlin callback that writes the string it receives into SummaryTestFragment's hypothesis field
 * and returns null. A value that is not a String throws ClassCastException.
 */
package app.hypothesis2;

import kotlin.jvm.functions.Function1;

public final class TitleTextUpdater implements Function1 {
    public final SummaryTestFragment fragment;

    public TitleTextUpdater(SummaryTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        fragment.hypothesisInput.setText(text);
        return null;
    }
}
