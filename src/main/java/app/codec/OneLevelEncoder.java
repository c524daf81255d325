/*
 * Encoder for OneLevelMessage with a shared INSTANCE, whose static initializer builds a descriptor
 * from a single tag 1 in EncodingMode.DEFAULT, annotated with EncodedTypeMarker.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.format.ConclusionFormatter;

public final class OneLevelEncoder implements ProtoEncoder {
    public static final OneLevelEncoder INSTANCE = new OneLevelEncoder();
    static {
        ConclusionFormatter.build(
                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                new TagAnnotation(1, EncodingMode.DEFAULT)));
    }

    /**
     * Expects a OneLevelMessage and an EncoderContext, or the casts fail.
     */
    public final void encode(Object o, Object c) {
        OneLevelMessage m = (OneLevelMessage) o;
        EncoderContext ctx = (EncoderContext) c;
        throw null;
    }
}
