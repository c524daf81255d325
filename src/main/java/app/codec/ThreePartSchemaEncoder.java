/*
 * Singleton ProtoEncoder for ThreePartRecord; its class initializer gives
 * ConclusionFormatter.register a three-level fieldOf chain with tags 1 to 3 in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class ThreePartSchemaEncoder implements ProtoEncoder {
    public static final ThreePartSchemaEncoder INSTANCE = new ThreePartSchemaEncoder();

    static {
        // Tag 1 is in the innermost TagAnnotation, and the two enclosing e_2.k calls add 2 then 3;
        // this runs once, after INSTANCE exists.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        ThreePartRecord record = (ThreePartRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
