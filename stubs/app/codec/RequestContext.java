// Stand-in for ML Kit internals: the context a recognizer is made with (application context and options).
package app.codec;

import android.content.Context;

public final class RequestContext {
    public final Context context;
    public final ComponentRequest request;

    public RequestContext(Context context, ComponentRequest request) {
        this.context = context;
        this.request = request;
    }
}
