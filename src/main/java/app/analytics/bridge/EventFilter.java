/*
 * Forwards events from an EventListenerRegistrar to an EventBus through a ScreenEventForwarder
 * registered in the constructor, keeping only names found in allowedEvents.
 */
package app.analytics.bridge;

import app.analytics.EventListenerRegistrar;

import connector.EventConnector;

import events.EventBus;

import java.util.HashSet;

public final class EventFilter {
    public final EventConnector.EventSink eventSink;
    public final HashSet allowedEvents;

    public EventFilter(EventListenerRegistrar registrar, EventBus eventBus) {
        this.eventSink = eventBus;
        registrar.registerOnEventListener(new ScreenEventForwarder(this));
        this.allowedEvents = new HashSet();
    }
}
