/*
 * An encoder for MessageDE, exposed through one shared INSTANCE. When the class loads, it builds
 * with ConclusionFormatter a descriptor chain on EncodedTypeMarker carrying tags 1 to 11, all in
 * DEFAULT mode, which is the longest chain among these encoders.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import format.ConclusionFormatter;

public final class ProtoEncoderSevenB implements ProtoEncoder {

    public static final ProtoEncoderSevenB INSTANCE = new ProtoEncoderSevenB();

    static {
        // The innermost call holds tag 1, and each of the ten outer levels passes the result so
        // far to e_2.k with the next tag. The trailing numbers therefore close the levels in
        // rising order, 2 through 11, and a twelfth tag would need one more leading call pair and
        // one more closing pair.
        ConclusionFormatter.build(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                e_2.k(ConclusionFormatter.withProperty(EncodedTypeMarker.class,
                new TagAnnotation(1, EncodingMode.DEFAULT)), 2, EncodingMode.DEFAULT)), 3, EncodingMode.DEFAULT)),
                4, EncodingMode.DEFAULT)), 5, EncodingMode.DEFAULT)), 6, EncodingMode.DEFAULT)),
                7, EncodingMode.DEFAULT)), 8, EncodingMode.DEFAULT)), 9, EncodingMode.DEFAULT)),
                10, EncodingMode.DEFAULT)), 11, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object instance, Object context) {
        // Both casts mean an argument of the wrong type fails with ClassCastException.
        MessageDE messageDE = (MessageDE) instance;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }
}
