// Stand-in for ML Kit internals: the recognizer app.codec.ComponentFactory makes (its static lock and constructor).
package app.codec;

import android.content.Context;

import app.components.SharedComponent;

public final class NativeLibrary {
    public static final Object LOCK = new Object();

    public final Context context;
    public final SharedComponent component;
    public final RequestContext requestContext;
    public final String name;

    public NativeLibrary(Context context, SharedComponent component, RequestContext requestContext, String name) {
        this.context = context;
        this.component = component;
        this.requestContext = requestContext;
        this.name = name;
    }
}
