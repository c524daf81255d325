/*
 * An encoder for SessionSummaryNine, exposed through one shared INSTANCE. When the class loads, it
 * builds with ConclusionFormatter a descriptor chain on EncodedTypeMarker carrying tags 1 to 6,
 * all in DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import format.ConclusionFormatter;

public final class ProtoEncoderNine implements ProtoEncoder {

    public static final ProtoEncoderNine INSTANCE = new ProtoEncoderNine();

    static {
        // The innermost call holds tag 1, and each outer level passes that result to e_2.k with
        // the next tag, so tags rise outward to 6; a seventh tag would need one more wrapping
        // level.
        ConclusionFormatter.build(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                new TagAnnotation(1, EncodingMode.DEFAULT)), 2, EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)),
                4, EncodingMode.DEFAULT)), 5, EncodingMode.DEFAULT)), 6, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object instance, Object context) {
        // Both casts mean an argument of the wrong type fails with ClassCastException.
        SessionSummaryNine summaryNine = (SessionSummaryNine) instance;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
