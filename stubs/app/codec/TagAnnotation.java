// Stand-in for Firebase encoders' @Protobuf annotation value (AtProtobuf.ProtobufImpl): a field's tag and integer encoding.
package app.codec;

import java.lang.annotation.Annotation;

/**
 * Compares by identity here; AtProtobuf's ProtobufImpl overrides equals and hashCode.
 */
public final class TagAnnotation implements EncodedTypeMarker {
    public final int tag;
    public final EncodingMode intEncoding;

    public TagAnnotation(int tag, EncodingMode intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return EncodedTypeMarker.class;
    }
}
