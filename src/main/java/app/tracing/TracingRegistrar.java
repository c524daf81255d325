/*
 * Rebuilds a registrar's component list, giving every named descriptor a TracingFactory in place
 * of its factory and copying all its other fields, so that creating those components shows up in
 * traces.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import app.components.ComponentDescriptor;
import app.components.ComponentProcessor;

/**
 * Processes a {@linkplain ComponentRegistrar registrar} and wraps each of it's components with
 * tracing enabled {@link TracingFactory}.
 */
public final class TracingRegistrar implements ComponentProcessor {
  @Override
  public final List<ComponentDescriptor<?>> process(ComponentRegistrar reg) {
    List<ComponentDescriptor<?>> newComponents = new ArrayList<>();

    for (ComponentDescriptor<?> components : reg.getComponents()) {
      String traceName = components.name;
      // Descriptors with a null name are added unchanged and are not traced.
      if (traceName != null) {
        // The wrapper keeps the original descriptor, so it still calls the original factory.
        TracingFactory tracingFactory = new TracingFactory(traceName, components);
        components =
            new ComponentDescriptor(
                traceName,
                components.interfaces,
                components.type,
                components.dependencies,
                components.instantiation,
                tracingFactory,
                components.flags);
      }
      newComponents.add(components);
    }
    return newComponents;
  }
}
