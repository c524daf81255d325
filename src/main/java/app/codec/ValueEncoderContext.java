/*
 * A value encoder that accepts exactly one value, a string or a boolean, and forwards it to the
 * registry together with the current field and the inlined flag. A second add of either kind
 * throws EncodingException.
 */
package app.codec;

import app.descriptors.EncodingException;
import app.descriptors.FieldDescriptor;
import app.descriptors.ValueEncoder;

import java.io.IOException;

public final class ValueEncoderContext implements ValueEncoder {
    public boolean hasValue = false;
    public boolean inlined = false;
    public FieldDescriptor currentField;
    public final ValueRegistry registry;

    public ValueEncoderContext(ValueRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final ValueEncoder add(String str) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the registry call, so the context counts as used even if encoding
        // then fails.
        this.hasValue = true;
        this.registry.encodeValue(this.currentField, str, this.inlined);
        return this;
    }

    @Override
    public final ValueEncoder add(boolean z) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        // Booleans reach the registry as ints: true as 1 and false as 0.
        this.registry.encodeInt(this.currentField, z ? 1 : 0, this.inlined);
        return this;
    }
}
