/*
 * An encoder for MessageTG, exposed through one shared INSTANCE. When the class loads, it builds
 * with ConclusionFormatter a single descriptor on EncodedTypeMarker with tag 1 in DEFAULT mode, so
 * no e_2.k nesting is needed.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import format.ConclusionFormatter;

public final class ProtoEncoderTen implements ProtoEncoder {

    public static final ProtoEncoderTen INSTANCE = new ProtoEncoderTen();

    static {
        ConclusionFormatter.build(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                new TagAnnotation(1, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object instance, Object context) {
        MessageTG messageTG = (MessageTG) instance;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
