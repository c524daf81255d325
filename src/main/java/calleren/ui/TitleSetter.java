package calleren.ui;

import functions.ResultCallback;

/**
 * Callback that writes the chosen hypothesis text into the summary fragment's field. The argument
 * must be a String, or the cast throws.
 */
public final class TitleSetter implements ResultCallback {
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
