/*
 * Wraps the FirebaseAnalytics instance got for the given context; the field is set once in the
 * constructor and no event is logged here.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics of a screen: holds the app's FirebaseAnalytics, whose measurement client receives the
 * screen-view events.
 */
public final class AnalyticsTracker {
    public final FirebaseAnalytics measurement;

    public AnalyticsTracker(Context context) {
        this.measurement = FirebaseAnalytics.getInstance(context);
    }
}
