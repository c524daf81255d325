/*
 * Builds a component for a container, with the kind fixed at construction choosing the source.
 * Kind 0 casts the value taken from ExecutorsRegistrar to a ScheduledExecutorService and ignores
 * the container. Kind 1 passes the container to TransportRegistrar, and any other value, negatives
 * included, passes it to FirebaseSessionsRegistrar.
 */
package app.executor;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import tb.ComponentContainer;

/**
 * Implementación de ComponentFactory que delega en el registrador indicado por {@code kind}
 */
public final class RegistrarComponentFactory implements tb.ComponentFactory {
    public final int kind;

    public RegistrarComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object n(ComponentContainer container) {
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 1:
                return TransportRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.e(container);
        }
    }
}
