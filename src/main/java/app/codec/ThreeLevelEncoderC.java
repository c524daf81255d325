/*
 * Encoder for ThreeLevelMessageC, held in a shared INSTANCE. Its static initializer, run once on
 * first use, builds a descriptor from three tags, 1 to 3, in EncodingMode.DEFAULT. Each tag is
 * annotated with EncodedTypeMarker before ConclusionFormatter.build.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.format.ConclusionFormatter;

public final class ThreeLevelEncoderC implements ProtoEncoder {
    public static final ThreeLevelEncoderC INSTANCE = new ThreeLevelEncoderC();
    static {
        // Read inside out: TagAnnotation carries tag 1, then e_2.k adds 2 and the outer e_2.k adds
        // 3.
        ConclusionFormatter.build(
                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                e_2.k(
                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                        e_2.k(
                                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                new TagAnnotation(1, EncodingMode.DEFAULT)),
                                2, EncodingMode.DEFAULT)),
                        3, EncodingMode.DEFAULT)));
    }

    /**
     * Requires a ThreeLevelMessageC and an EncoderContext, or ClassCastException is thrown.
     */
    public final void encode(Object o, Object c) {
        ThreeLevelMessageC m = (ThreeLevelMessageC) o;
        EncoderContext ctx = (EncoderContext) c;
        throw null;
    }
}
