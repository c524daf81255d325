/*
 * Wraps a component descriptor's factory so that each instance creation is recorded as an Android
 * trace section named traceName, and returns whatever the wrapped factory creates.
 */
package app.tracing;

import android.os.Trace;

import app.components.ComponentContainer;
import app.components.ComponentDescriptor;
import app.components.ComponentFactory;

/** Wraps the component's provider to add tracing before and after creating the instance. */
public final class TracingFactory implements ComponentFactory {
  public final String traceName;
  public final ComponentDescriptor delegate;

  public TracingFactory(String traceName, ComponentDescriptor delegate) {
    this.traceName = traceName;
    this.delegate = delegate;
  }

  @Override
  public final Object create(ComponentContainer container) {
    try {
      Trace.beginSection(traceName);
      return delegate.factory.create(container);
    } finally {
      // This runs in finally, so the section is closed even when the wrapped factory throws.
      Trace.endSection();
    }
  }
}
