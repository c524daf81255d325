/*
 * Singleton ProtoEncoder for TupleRecord; its class initializer gives ConclusionFormatter.register
 * a three-level fieldOf chain carrying tags 1 to 3, all in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class TupleSchemaEncoder implements ProtoEncoder {
    public static final TupleSchemaEncoder INSTANCE = new TupleSchemaEncoder();

    static {
        // Read from the inside: tag 1 is in the innermost TagAnnotation, and the enclosing e_2.k
        // calls add 2 and 3; this runs after INSTANCE exists.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        TupleRecord record = (TupleRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
