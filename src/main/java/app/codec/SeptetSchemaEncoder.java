/*
 * Singleton ProtoEncoder for SeptetRecord; at class initialization it hands
 * ConclusionFormatter.register a seven-level fieldOf chain carrying tags 1 through 7, all in
 * DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class SeptetSchemaEncoder implements ProtoEncoder {
    public static final SeptetSchemaEncoder INSTANCE = new SeptetSchemaEncoder();

    static {
        // Read inside out: tag 1 is in the innermost TagAnnotation and the six enclosing e_2.k
        // calls add 2 through 7 in order; static initializers run in textual order, so INSTANCE is
        // assigned first.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)), 4, EncodingMode.DEFAULT)), 5, EncodingMode.DEFAULT)), 6,
                                        EncodingMode.DEFAULT)), 7, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        // Arguments of the wrong types fail these casts with ClassCastException.
        SeptetRecord record = (SeptetRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
