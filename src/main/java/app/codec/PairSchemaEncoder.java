/*
 * Singleton ProtoEncoder for PairRecord; its class initializer hands ConclusionFormatter.register
 * a two-level fieldOf chain with tags 1 and 2 in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class PairSchemaEncoder implements ProtoEncoder {
    public static final PairSchemaEncoder INSTANCE = new PairSchemaEncoder();

    static {
        // Tag 1 sits in the inner TagAnnotation and tag 2 in the outer e_2.k call.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                        EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        PairRecord record = (PairRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
