/*
 * Singleton ProtoEncoder for SingleRecord; its class initializer passes
 * ConclusionFormatter.register one fieldOf entry with tag 1 in DEFAULT mode.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.ProtoEncoder;
import app.fields.ConclusionFormatter;

public final class SingleSchemaEncoder implements ProtoEncoder {
    public static final SingleSchemaEncoder INSTANCE = new SingleSchemaEncoder();

    static {
        // Runs once, when the class first initializes, after INSTANCE is assigned.
        ConclusionFormatter.register(ConclusionFormatter.fieldOf(EncodedTypeMarker.class, new TagAnnotation
                (1, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        SingleRecord record = (SingleRecord) o;
        EncoderContext context = (EncoderContext) o1;
        throw null;
    }
}
