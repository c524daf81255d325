/*
 * Singleton ProtoEncoder for SextetRecord; its class initializer passes
 * ConclusionFormatter.register a six-level fieldOf chain with tags 1 through 6, each in DEFAULT
 * mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class SextetSchemaEncoder implements ProtoEncoder {
    public static final SextetSchemaEncoder INSTANCE = new SextetSchemaEncoder();

    static {
        // The innermost TagAnnotation carries tag 1, and each of the five enclosing e_2.k calls
        // adds the next, ending at 6 on the outermost; this runs once, after INSTANCE is assigned.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)), 4, EncodingMode.DEFAULT)), 5, EncodingMode.DEFAULT)), 6,
                                        EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        SextetRecord record = (SextetRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
