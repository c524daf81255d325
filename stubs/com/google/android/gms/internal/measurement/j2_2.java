// Stand-in for the Firebase Analytics measurement client's log-event operation (shrunk measurement.j2): when run,
// it records the event in the client's memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class j2_2 implements Runnable {
    public final n1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean alwaysLog;

    public j2_2(n1_2 client, String origin, String name, Bundle params, boolean alwaysLog) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.alwaysLog = alwaysLog;
    }

    @Override
    public void run() {
        client.events.add(new n1_2.Event(origin, name, new Bundle(params)));
    }
}
