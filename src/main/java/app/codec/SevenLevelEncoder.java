/*
 * Encoder for SevenLevelMessage, exposed through a shared INSTANCE field. Its static initializer
 * runs once, when the class is first used. It builds a descriptor from seven tags, numbered 1 to
 * 7. Each tag is paired with EncodingMode.DEFAULT, and each intermediate result is annotated with
 * EncodedTypeMarker before the outermost value is passed to ConclusionFormatter.build.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.format.ConclusionFormatter;

public final class SevenLevelEncoder implements ProtoEncoder {
    public static final SevenLevelEncoder INSTANCE = new SevenLevelEncoder();
    static {
        // Read the nesting from the inside out: the innermost TagAnnotation holds tag 1, and each
        // enclosing e_2.k call takes the annotated value built so far plus the next tag number, 2
        // up to 7. Changing a tag therefore means editing the call at the matching depth, and
        // adding one means adding another annotate and e_2.k layer outside the current top.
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
                                                e_2.k(
                                                        ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                                        e_2.k(
                                                                ConclusionFormatter.annotate(EncodedTypeMarker.class,
                                                                new TagAnnotation(1, EncodingMode.DEFAULT)),
                                                                2, EncodingMode.DEFAULT)),
                                                        3, EncodingMode.DEFAULT)),
                                                4, EncodingMode.DEFAULT)),
                                        5, EncodingMode.DEFAULT)),
                                6, EncodingMode.DEFAULT)),
                        7, EncodingMode.DEFAULT)));
    }

    /**
     * Both arguments are cast first, so a value that is not a SevenLevelMessage, or a context that
     * is not an EncoderContext, fails with ClassCastException.
     */
    public final void encode(Object o, Object c) {
        SevenLevelMessage m = (SevenLevelMessage) o;
        EncoderContext ctx = (EncoderContext) c;
        throw null;
    }
}
