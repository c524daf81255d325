/*
 * Encoder for TwoLevelMessage with a shared INSTANCE. Its static initializer builds a descriptor
 * from tags 1 and 2, both in EncodingMode.DEFAULT and both annotated with EncodedTypeMarker, then
 * passes it to ConclusionFormatter.build.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.format.ConclusionFormatter;

public final class TwoLevelEncoder implements ProtoEncoder {
    public static final TwoLevelEncoder INSTANCE = new TwoLevelEncoder();
    static {
        // Inner TagAnnotation is tag 1, and the single e_2.k call adds tag 2 around it.
        ConclusionFormatter.build(
                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                e_2.k(
                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                        new TagAnnotation(1, EncodingMode.DEFAULT)),
                        2, EncodingMode.DEFAULT)));
    }

    /**
     * Expects a TwoLevelMessage and an EncoderContext, or the casts fail.
     */
    public final void encode(Object o, Object c) {
        TwoLevelMessage m = (TwoLevelMessage) o;
        EncoderContext ctx = (EncoderContext) c;
        throw null;
    }
}
