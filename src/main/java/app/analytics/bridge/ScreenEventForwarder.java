/*
 * Sends an event to the filter's EventBus with the value 2, but only when its name is in the
 * filter's allowedEvents set; all other events are ignored.
 */
package app.analytics.bridge;

import android.os.Bundle;

import app.analytics.EventListenerRegistrar.OnEventListener;

import collections.ReadOnlyList;

import common.AppState;

import events.EventBus;

public final class ScreenEventForwarder implements OnEventListener {
    public final EventFilter filter;

    public ScreenEventForwarder(EventFilter filter) {
        this.filter = filter;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        EventFilter this_ = filter;

        if (this_.allowedEvents.contains(name)) {
            Bundle payload = new Bundle();
            ReadOnlyList<String> eventNames = EventNames.NAMES;
            // translateEvent maps the name using AppState.PREFIX and SUFFIX; when it returns null,
            // the raw name is sent under the key "events" instead.
            String translated = AppState.translateEvent(name, AppState.PREFIX, AppState.SUFFIX);
            if (translated == null) {
                translated = name;
            }
            payload.putString("events", translated);

            EventBus bus = (EventBus) this_.eventSink;
            bus.send(2, payload);
        }
    }
}
