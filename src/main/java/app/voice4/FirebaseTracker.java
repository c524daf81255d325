/*
 * Holds the FirebaseAnalytics instance obtained for the given activity.
 */
package app.voice4;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseTracker {
    public final FirebaseAnalytics analytics;
    public FirebaseTracker(Activity activity) {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        analytics = firebaseAnalytics;
    }

}
