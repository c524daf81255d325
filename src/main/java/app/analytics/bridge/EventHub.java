/*
 * Registers a ParamsEventForwarder with the given registrar so that its events reach the EventBus
 * stored as sink.
 */
package app.analytics.bridge;

import app.analytics.EventListenerRegistrar;

import connector.EventConnector;

import events.EventBus;

public final class EventHub {
    public final EventConnector.EventSink sink;

    public EventHub(EventListenerRegistrar registrar, EventBus eventBus) {
        this.sink = eventBus;
        registrar.registerOnEventListener(new ParamsEventForwarder(this));
    }
}
