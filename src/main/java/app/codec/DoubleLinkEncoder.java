/*
 * Provides one shared ProtoEncoder for DoubleLinkMessage. Class initialization registers a chain
 * with ConclusionFormatter: a TagAnnotation for tag 1 is attached to EncodedTypeMarker.class,
 * wrapped by withTag for tag 2, and attached again. The encode method narrows its arguments and
 * then throws.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import androidx.datastore.preferences.protobuf.ProtoFieldOptions;
import formatting.ConclusionFormatter;

public final class DoubleLinkEncoder implements ProtoEncoder {

    /**
     * Static initializers run in textual order, so this instance exists before the registration
     * block below runs.
     */
    public static final DoubleLinkEncoder INSTANCE = new DoubleLinkEncoder();

    static {
        // Field annotations for tags 1 and 2.
        ConclusionFormatter.register(
                ConclusionFormatter.attach(
                        EncodedTypeMarker.class,
                        ProtoFieldOptions.withTag(
                                ConclusionFormatter.attach(
                                        EncodedTypeMarker.class,
                                        new TagAnnotation(1, EncodingMode.DEFAULT)
                                ),
                                2, EncodingMode.DEFAULT
                        )
                )
        );
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        // Both casts run before the throw, so an argument of another type fails here with
        // ClassCastException instead.
        DoubleLinkMessage message = (DoubleLinkMessage) obj;
        EncoderContext context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}
