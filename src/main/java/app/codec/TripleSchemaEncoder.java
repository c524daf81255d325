/*
 * Singleton ProtoEncoder for TripleRecord; at class initialization it hands
 * ConclusionFormatter.register a three-level fieldOf chain carrying tags 1 to 3 in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class TripleSchemaEncoder implements ProtoEncoder {
    public static final TripleSchemaEncoder INSTANCE = new TripleSchemaEncoder();

    static {
        // The innermost TagAnnotation holds tag 1, and the two enclosing e_2.k calls add tags 2
        // and 3 outward; this runs once, after INSTANCE is set.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        TripleRecord record = (TripleRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
