/*
 * Singleton ProtoEncoder for TripletRecord; its class initializer passes
 * ConclusionFormatter.register a three-level fieldOf chain with tags 1 through 3, each in DEFAULT
 * mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class TripletSchemaEncoder implements ProtoEncoder {
    public static final TripletSchemaEncoder INSTANCE = new TripletSchemaEncoder();

    static {
        // Tag 1 starts in the innermost TagAnnotation, and the two enclosing e_2.k calls
        // contribute 2 and then 3; this runs once, after INSTANCE is assigned.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                (EncodedTypeMarker.class, e_2.k(ConclusionFormatter.fieldOf
                        (EncodedTypeMarker.class, new TagAnnotation(1, EncodingMode.DEFAULT)), 2,
                                EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        TripletRecord record = (TripletRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
