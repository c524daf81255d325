/*
 * Singleton ProtoEncoder for EmptyHolder; its class initializer passes
 * ConclusionFormatter.register a four-level fieldOf chain carrying tags 1 through 4, all in
 * DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class EmptyHolderSchemaEncoder implements ProtoEncoder {
    public static final EmptyHolderSchemaEncoder INSTANCE = new EmptyHolderSchemaEncoder();

    static {
        // The innermost TagAnnotation holds tag 1 and each enclosing e_2.k call adds the next
        // number outward, ending at 4; static order means INSTANCE is assigned before this runs.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                                (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                        EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)), 4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        EmptyHolder record = (EmptyHolder) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
