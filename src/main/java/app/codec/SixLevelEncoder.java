/*
 * Encoder for SixLevelMessage, published through a shared INSTANCE field. On first use of the
 * class, its static initializer builds a descriptor from six tags, 1 to 6. Each tag is paired with
 * EncodingMode.DEFAULT, and each layer is annotated with EncodedTypeMarker before
 * ConclusionFormatter.build receives the outermost value.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.format.ConclusionFormatter;

public final class SixLevelEncoder implements ProtoEncoder {
    public static final SixLevelEncoder INSTANCE = new SixLevelEncoder();
    static {
        // From the center outward: the innermost TagAnnotation is tag 1, and each surrounding
        // e_2.k call adds the next tag, 2 through 6, to the annotated value so far, so nesting
        // depth and tag number rise together.
        ConclusionFormatter.build(
                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                e_2.k(
                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                        e_2.k(
                                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                e_2.k(
                                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                        e_2.k(
                                                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                                e_2.k(
                                                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                                        new TagAnnotation(1, EncodingMode.DEFAULT)),
                                                        2, EncodingMode.DEFAULT)),
                                                3, EncodingMode.DEFAULT)),
                                        4, EncodingMode.DEFAULT)),
                                5, EncodingMode.DEFAULT)),
                        6, EncodingMode.DEFAULT)));
    }

    /**
     * The casts require a SixLevelMessage and an EncoderContext; any other types throw
     * ClassCastException.
     */
    public final void encode(Object o, Object c) {
        SixLevelMessage m = (SixLevelMessage) o;
        EncoderContext ctx = (EncoderContext) c;
        throw null;
    }
}
