/*
 * Turns each event into a Bundle holding its name, timestamp and params, and sends it to the hub's
 * EventBus with the value 3.
 */
package app.analytics.bridge;

import android.os.Bundle;

import app.analytics.EventListenerRegistrar.OnEventListener;

import events.EventBus;

public final class ParamsEventForwarder implements OnEventListener {
    public final EventHub hub;

    public ParamsEventForwarder(EventHub hub) {
        this.hub = hub;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        // Events with no origin are dropped, and so are names listed in EventNames.NAMES, so only
        // events that have an origin and a name outside that list are forwarded.
        if (origin == null) {
            return;
        }
        if (EventNames.NAMES.contains(name)) {
            return;
        }
        Bundle payload = new Bundle();
        payload.putString("name", name);
        payload.putLong("timestampInMillis", timestamp);
        payload.putBundle("params", params);

        EventBus bus = (EventBus) hub.sink;
        bus.send(3, payload);
    }
}
