// Stand-in for the Firebase Analytics measurement client (shrunk measurement.n1): f(operation) runs an operation.
// Logged events are kept in memory here; nothing is sent.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class n1_2 {
    public final List<Event> events = new ArrayList<>();

    public void f(j2_2 operation) {
        // Runs at once on this thread; the real client queues it to a worker.
        operation.run();
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        public Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }
}
