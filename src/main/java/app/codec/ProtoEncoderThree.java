/*
 * An encoder for MessageX, exposed through one shared INSTANCE. When the class loads, it builds
 * with ConclusionFormatter a descriptor chain on EncodedTypeMarker carrying tags 1 to 3, all in
 * DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import format.ConclusionFormatter;

public final class ProtoEncoderThree implements ProtoEncoder {

    public static final ProtoEncoderThree INSTANCE = new ProtoEncoderThree();

    static {
        // The innermost call holds tag 1, and each outer level passes that result to e_2.k with
        // tag 2 and then tag 3.
        ConclusionFormatter.build(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                new TagAnnotation(1, EncodingMode.DEFAULT)), 2, EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object instance, Object context) {
        // Both casts mean an argument of the wrong type fails with ClassCastException.
        MessageX messageX = (MessageX) instance;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
