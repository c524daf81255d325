// Stand-in for Firebase Analytics: FirebaseAnalytics (one per app; a = its measurement client, which keeps events
// in memory and sends nothing).
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.n1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final n1_2 a = new n1_2();

    private FirebaseAnalytics() {
    }

    /**
     * The context is not used; one instance is kept for all calls.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
