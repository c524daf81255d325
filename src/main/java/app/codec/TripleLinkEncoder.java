/*
 * Provides one shared ProtoEncoder for TripleLinkMessage. On class initialization it builds a
 * nested annotation chain and registers it once with ConclusionFormatter. A TagAnnotation for tag
 * 1 is attached to EncodedTypeMarker.class. Two withTag calls then add tags 2 and 3, and each
 * result is attached again, giving three attach calls. The encode method narrows its arguments and
 * then throws.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import androidx.datastore.preferences.protobuf.ProtoFieldOptions;
import formatting.ConclusionFormatter;

public final class TripleLinkEncoder implements ProtoEncoder {

    /**
     * Static initializers run in textual order, so this instance is assigned before the
     * registration block below executes.
     */
    public static final TripleLinkEncoder INSTANCE = new TripleLinkEncoder();

    static {
        // Field annotations for tags 1 to 3.
        ConclusionFormatter.register(
                ConclusionFormatter.attach(
                        EncodedTypeMarker.class,
                        ProtoFieldOptions.withTag(
                                ConclusionFormatter.attach(
                                        EncodedTypeMarker.class,
                                        ProtoFieldOptions.withTag(
                                                ConclusionFormatter.attach(
                                                        EncodedTypeMarker.class,
                                                        new TagAnnotation(1, EncodingMode.DEFAULT)
                                                ),
                                                2, EncodingMode.DEFAULT
                                        )
                                ),
                                3, EncodingMode.DEFAULT
                        )
                )
        );
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        // Both casts run before the throw, so an argument of another type fails here with
        // ClassCastException.
        TripleLinkMessage message = (TripleLinkMessage) obj;
        EncoderContext context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}
