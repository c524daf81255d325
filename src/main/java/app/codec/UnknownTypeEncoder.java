/*
 * Fallback encoder that fails on every call, raising EncodingException with the value's canonical
 * class name.
 */
package app.codec;

import app.descriptors.EncoderContext;
import app.descriptors.EncodingException;
import app.descriptors.ProtoEncoder;

public final class UnknownTypeEncoder implements ProtoEncoder {
    public final void encode(Object value, Object context) {
        EncoderContext encoderContext = (EncoderContext) context;
        // For a class without a canonical name, String.valueOf turns the null into the text "null"
        // in the message.
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
    }
}
