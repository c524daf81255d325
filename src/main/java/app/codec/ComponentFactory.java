/*
 * Builds a NativeLibrary for a ComponentRequest. It takes the application context and a
 * SharedComponent from the ComponentRegistry singleton, and pairs the context with the request in
 * a RequestContext.
 */
package app.codec;

import android.content.Context;
import app.components.ComponentRegistry;
import app.components.SharedComponent;
import app.factory.FactoryBase;

public final class ComponentFactory extends FactoryBase {
    @Override
    public final Object create(Object o) {
        // The argument must be a ComponentRequest; anything else fails here with
        // ClassCastException.
        ComponentRequest r = (ComponentRequest) o;
        Object lock = NativeLibrary.LOCK;
        ComponentRegistry registry = ComponentRegistry.getInstance();
        Context context = ComponentRegistry.getInstance().getApplicationContext();
        RequestContext requestContext = new RequestContext(context, r);
        String name = r.getName();
        Context appContext = registry.getApplicationContext();
        SharedComponent component = registry.get(SharedComponent.class);
        // The request's name becomes the last constructor argument, next to the wrapped request
        // context.
        return new NativeLibrary(appContext, component, requestContext, name);
    }
}
