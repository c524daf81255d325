/*
 * Generic contract that writes one value into a context and may throw IOException.
 */
package app.descriptors;

import java.io.IOException;

public interface Encoder<TValue, TContext> {

    void encode(TValue value, TContext context) throws IOException;

}
