/*
 * Singleton ProtoEncoder for ComparableKey; its class initializer passes
 * ConclusionFormatter.register a nested fieldOf chain carrying tags 1 through 3, all in DEFAULT
 * mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class ComparableKeySchemaEncoder implements ProtoEncoder {
    public static final ComparableKeySchemaEncoder INSTANCE = new ComparableKeySchemaEncoder();

    static {
        // Read inside out: tag 1 sits in the innermost TagAnnotation and each enclosing e_2.k call
        // adds the next tag, 2 then 3; this runs once, after INSTANCE is assigned.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        ComparableKey record = (ComparableKey) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
