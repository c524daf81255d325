/*
 * Singleton ProtoEncoder for ProtoHolder; at class initialization it passes
 * ConclusionFormatter.register a seven-level fieldOf chain carrying tags 1 through 7, each in
 * DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class ProtoHolderSchemaEncoder implements ProtoEncoder {
    public static final ProtoHolderSchemaEncoder INSTANCE = new ProtoHolderSchemaEncoder();

    static {
        // Read from the inside: the innermost TagAnnotation holds tag 1 and each of the six
        // enclosing e_2.k calls adds the next tag, so the outermost carries 7; this runs after
        // INSTANCE is assigned.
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
        // An argument that is not a ProtoHolder fails here with ClassCastException.
        ProtoHolder record = (ProtoHolder) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
