/*
 * Encoder for FourLevelMessageB, reached through a shared INSTANCE. When the class is first used,
 * a static initializer assembles a four-tag descriptor, tags 1 to 4, all in EncodingMode.DEFAULT.
 * Each step is wrapped with an EncodedTypeMarker annotation before the result goes to
 * ConclusionFormatter.build.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.format.ConclusionFormatter;

public final class FourLevelEncoderB implements ProtoEncoder {
    public static final FourLevelEncoderB INSTANCE = new FourLevelEncoderB();
    static {
        // Tag 1 is the innermost TagAnnotation, and each outer e_2.k call pairs the value built so
        // far with the next tag, up to 4.
        ConclusionFormatter.build(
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
                        4, EncodingMode.DEFAULT)));
    }

    /**
     * The first argument must be a FourLevelMessageB and the second an EncoderContext, or
     * ClassCastException is thrown.
     */
    public final void encode(Object o, Object c) {
        FourLevelMessageB m = (FourLevelMessageB) o;
        EncoderContext ctx = (EncoderContext) c;
        throw null;
    }
}
