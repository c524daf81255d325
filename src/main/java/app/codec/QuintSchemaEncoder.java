/*
 * Singleton ProtoEncoder for QuintRecord; when the class initializes it passes
 * ConclusionFormatter.register a five-level fieldOf chain with tags 1 through 5 in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class QuintSchemaEncoder implements ProtoEncoder {
    public static final QuintSchemaEncoder INSTANCE = new QuintSchemaEncoder();

    static {
        // The innermost TagAnnotation holds tag 1, and the four enclosing e_2.k calls add 2, 3, 4
        // and 5 outward; static order means INSTANCE already exists when this runs.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                                (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                        EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)), 4, EncodingMode.DEFAULT)), 5, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        QuintRecord record = (QuintRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
