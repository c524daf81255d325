/*
 * An encoder for MessageVB, exposed through one shared INSTANCE. When the class loads, it builds
 * with ConclusionFormatter a descriptor chain on EncodedTypeMarker carrying tags 1 to 4, all in
 * DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import format.ConclusionFormatter;

public final class ProtoEncoderFiveB implements ProtoEncoder {

    public static final ProtoEncoderFiveB INSTANCE = new ProtoEncoderFiveB();

    static {
        // The innermost call holds tag 1, and each outer level passes that result to e_2.k with
        // the next tag, so tags rise outward to 4.
        ConclusionFormatter.build(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                new TagAnnotation(1, EncodingMode.DEFAULT)), 2, EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)),
                4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object instance, Object context) {
        // Both casts mean an argument of the wrong type fails with ClassCastException.
        MessageVB messageVB = (MessageVB) instance;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
