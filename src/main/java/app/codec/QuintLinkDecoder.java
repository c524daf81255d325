/*
 * Provides one shared ProtoEncoder for QuintDecodeMessage. On class initialization it builds a
 * nested annotation chain and registers it once with ConclusionFormatter. The innermost step
 * attaches a TagAnnotation for tag 1 with EncodingMode.DEFAULT to EncodedTypeMarker.class. Four
 * withTag calls then add tags 2 to 5 in rising order, and each result is attached to
 * EncodedTypeMarker.class again. That gives five attach calls, one per tag, with the tag-5 layer
 * outermost. The encode method narrows its arguments and then throws.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import androidx.datastore.preferences.protobuf.ProtoFieldOptions;
import formatting.ConclusionFormatter;

public final class QuintLinkDecoder implements ProtoEncoder {

    /**
     * Static initializers run in textual order, so this instance is assigned before the
     * registration block below executes and is usable from within it.
     */
    public static final QuintLinkDecoder INSTANCE = new QuintLinkDecoder();

    static {
        // Field annotations for tags 1 to 5.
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
                                ),
                                5, EncodingMode.DEFAULT
                        )
                )
        );
    }

    /**
     * Overrides the ProtoEncoder method, whose parameters are untyped, so the body must narrow
     * them itself.
     */
    @Override
    public final void encode(Object obj, Object ctx) {
        // Both casts run before the throw, so an argument that is not a QuintDecodeMessage or an
        // EncoderContext fails here with ClassCastException.
        QuintDecodeMessage message = (QuintDecodeMessage) obj;
        EncoderContext context = (EncoderContext) ctx;
        // Always throws a NullPointerException.
        throw null;
    }
}
