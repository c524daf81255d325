/*
 * Sets up shared state for crash-report events: a logging breadcrumb handler as the first event
 * sink, an empty handler list and a reporter. It then registers a HistoryItemClickListener bound
 * to this hub with the connector provider.
 */
package app.analytics2;

import app.analytics.AnalyticsConnector;
import app.breadcrumbs.BreadcrumbHandler;
import app.breadcrumbs.LoggingBreadcrumbHandler;
import app.color.HistoryItemClickListener;
import app.components.ListenerRegistrar;
import app.events.CrashReporter;
import app.inject.Provider;

import com.google.android.gms.internal.ads.ge_2;

import java.util.ArrayList;

public final class CrashlyticsHub {
    /**
     * eventSink and reporter are volatile, so a replacement written on one thread is seen by other
     * threads without locking.
     */
    public volatile BreadcrumbHandler eventSink;
    public final ArrayList handlers;
    public volatile CrashReporter reporter;

    /**
     * The provider must also implement ListenerRegistrar, or the cast in the constructor throws
     * ClassCastException.
     */
    public CrashlyticsHub(Provider<AnalyticsConnector> provider) {
        BreadcrumbHandler loggingHandler = new LoggingBreadcrumbHandler();
        ge_2 reporterImpl = new ge_2(9);
        this.eventSink = loggingHandler;
        this.handlers = new ArrayList();
        this.reporter = reporterImpl;

        // Register a listener on the connector provider
        final HistoryItemClickListener listener = new HistoryItemClickListener(this);
        ((ListenerRegistrar) provider).register(listener);
    }
}
