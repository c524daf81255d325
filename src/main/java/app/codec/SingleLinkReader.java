/*
 * Provides one shared ProtoEncoder for SingleReadMessage. On class initialization it registers
 * with ConclusionFormatter a TagAnnotation for tag 1, attached to EncodedTypeMarker.class.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import formatting.ConclusionFormatter;

public final class SingleLinkReader implements ProtoEncoder {

    /**
     * Static initializers run in textual order, so this instance is assigned before the
     * registration block executes.
     */
    public static final SingleLinkReader INSTANCE = new SingleLinkReader();

    static {
        // Field annotation for tag 1.
        ConclusionFormatter.register(
                ConclusionFormatter.attach(
                        EncodedTypeMarker.class,
                        new TagAnnotation(1, EncodingMode.DEFAULT)
                )
        );
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        SingleReadMessage message = (SingleReadMessage) obj;
        EncoderContext context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}
