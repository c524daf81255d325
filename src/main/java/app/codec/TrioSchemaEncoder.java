/*
 * Singleton ProtoEncoder for TrioRecord; its class initializer passes ConclusionFormatter.register
 * a three-level fieldOf chain with tags 1 to 3, all in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class TrioSchemaEncoder implements ProtoEncoder {
    public static final TrioSchemaEncoder INSTANCE = new TrioSchemaEncoder();

    static {
        // Read inside out: tag 1 is in the innermost TagAnnotation, then 2 and 3 come from the
        // enclosing e_2.k calls; this runs after INSTANCE is assigned.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        TrioRecord record = (TrioRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
