/*
 * An encoder for MessageUD, exposed through one shared INSTANCE. When the class loads, it builds
 * with ConclusionFormatter a two-descriptor chain on EncodedTypeMarker with tags 1 and 2 in
 * DEFAULT mode.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import format.ConclusionFormatter;

public final class ProtoEncoderSeven implements ProtoEncoder {

    public static final ProtoEncoderSeven INSTANCE = new ProtoEncoderSeven();

    static {
        // The inner call holds tag 1, and its result is passed to e_2.k together with tag 2.
        ConclusionFormatter.build(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                new TagAnnotation(1, EncodingMode.DEFAULT)), 2, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object instance, Object context) {
        // Both casts mean an argument of the wrong type fails with ClassCastException.
        MessageUD messageUD = (MessageUD) instance;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
