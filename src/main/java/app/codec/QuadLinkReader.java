/*
 * Provides one shared ProtoEncoder for QuadReadMessage. On class initialization it builds a nested
 * annotation chain and registers it once with ConclusionFormatter. The chain starts from a
 * TagAnnotation for tag 1 attached to EncodedTypeMarker.class. Three withTag calls then add tags
 * 2, 3 and 4, and each result is attached to EncodedTypeMarker.class again, giving four attach
 * calls in all. The encode method only narrows its arguments before throwing.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import androidx.datastore.preferences.protobuf.ProtoFieldOptions;
import formatting.ConclusionFormatter;

public final class QuadLinkReader implements ProtoEncoder {

    /**
     * Static initializers run in textual order, so this instance is assigned before the
     * registration block below executes.
     */
    public static final QuadLinkReader INSTANCE = new QuadLinkReader();

    static {
        // Field annotations for tags 1 to 4.
        ConclusionFormatter.register(
                ConclusionFormatter.attach(
                        EncodedTypeMarker.class,
                        ProtoFieldOptions.withTag(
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
                                ),
                                4, EncodingMode.DEFAULT
                        )
                )
        );
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        // The casts narrow the Object parameters to QuadReadMessage and EncoderContext and run
        // before the throw, so any other argument type fails here with ClassCastException.
        QuadReadMessage message = (QuadReadMessage) obj;
        EncoderContext context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}
