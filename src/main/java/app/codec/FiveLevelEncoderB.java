/*
 * Encoder for FiveLevelMessageB, reachable through its shared INSTANCE field. A static initializer
 * runs once, on first class use. It assembles a descriptor of five tags, 1 through 5, all in
 * EncodingMode.DEFAULT. Every intermediate step is wrapped in an EncodedTypeMarker annotation
 * before ConclusionFormatter.build receives the result.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.format.ConclusionFormatter;

public final class FiveLevelEncoderB implements ProtoEncoder {
    public static final FiveLevelEncoderB INSTANCE = new FiveLevelEncoderB();
    static {
        // The nesting unwinds from the center: the innermost TagAnnotation carries tag 1, and each
        // outer e_2.k call adds the next number, 2 to 5, to the value built so far.
        ConclusionFormatter.build(
                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                e_2.k(
                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                        e_2.k(
                                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                e_2.k(
                                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                        e_2.k(
                                                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                                new TagAnnotation(1, EncodingMode.DEFAULT)),
                                                2, EncodingMode.DEFAULT)),
                                        3, EncodingMode.DEFAULT)),
                                4, EncodingMode.DEFAULT)),
                        5, EncodingMode.DEFAULT)));
    }

    /**
     * The first argument must be a FiveLevelMessageB and the second an EncoderContext, or the
     * casts throw ClassCastException.
     */
    public final void encode(Object o, Object c) {
        FiveLevelMessageB m = (FiveLevelMessageB) o;
        EncoderContext ctx = (EncoderContext) c;
        throw null;
    }
}
