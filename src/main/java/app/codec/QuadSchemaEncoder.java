/*
 * Singleton ProtoEncoder for QuadRecord; its class initializer gives ConclusionFormatter.register
 * a four-level fieldOf chain with tags 1 to 4, all in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class QuadSchemaEncoder implements ProtoEncoder {
    public static final QuadSchemaEncoder INSTANCE = new QuadSchemaEncoder();

    static {
        // Tag 1 is in the innermost TagAnnotation, and the three enclosing e_2.k calls add 2, 3
        // and 4 in turn; this runs once, after INSTANCE is set.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                                (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                        EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)), 4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        QuadRecord record = (QuadRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
