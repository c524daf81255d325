/*
 * Creates a VisionClient for the given Context with ClientOptions built from a builder whose name
 * is the only value passed on, and keeps an AtomicLong timestamp that starts at -1.
 */
package app.codec;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;
import app.client.VisionClient;
import app.options.ClientOptions;

public final class VisionLogger {
    public final VisionClient client;
    public final AtomicLong lastLogTimestamp;

    public VisionLogger(Context context) {
        lastLogTimestamp = new AtomicLong(-1L);
        ClientOptions defaults = ClientOptions.DEFAULT;
        ClientOptions.Builder builder = new ClientOptions.Builder();
        builder.name = "mlkit:vision";
        client = new VisionClient(context, new ClientOptions(builder.name));
    }
}
