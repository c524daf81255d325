/*
 * Receives analytics events from the connector, logs each one at verbose level when that tag is
 * enabled, and passes named events to one of two loggers. Events whose parameters carry "_o" equal
 * to "clx" go to crashlyticsLogger, and every other named event goes to fallbackLogger. Either
 * logger may be left null, and its events are then dropped.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import app.analytics.AnalyticsConnector;
import app.events.EventLogger;

import java.util.Locale;

public final class AnalyticsEventListener implements AnalyticsConnector.Listener {
    public EventLogger crashlyticsLogger;
    public EventLogger fallbackLogger;

    @Override
    public final void onEvent(int id, Bundle extras) {
        String msg = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }

        // extras is read without a null check, so callers must pass a Bundle. An event with no
        // "name" string is only logged.
        String eventName = extras.getString("name");
        if (eventName != null) {
            Bundle parameters = extras.getBundle("params");
            // A missing params bundle becomes an empty one. Its "_o" lookup then yields null,
            // which routes the event to fallbackLogger.
            if (parameters == null) {
                parameters = new Bundle();
            }

            EventLogger logger;
            if ("clx".equals(parameters.getString("_o"))) {
                logger = this.crashlyticsLogger;
                if (logger != null) {
                    logger.logEvent(eventName, parameters);
                }
            } else {
                logger = this.fallbackLogger;
                if (logger != null) {
                    logger.logEvent(eventName, parameters);
                }
            }
        }
    }
}
