/*
 * Encoder registry holding per-class encoder tables, with one shared UnknownTypeEncoder as its
 * fallback instance.
 */
package app.codec;

import app.descriptors.ProtoEncoder;
import app.encoders.EncoderRegistry;
import java.util.HashMap;

public final class EncoderRegistry2 implements EncoderRegistry {
    public static final UnknownTypeEncoder DEFAULT_FALLBACK = new UnknownTypeEncoder();
    public final UnknownTypeEncoder fallbackEncoder = DEFAULT_FALLBACK;
    public final HashMap encoders = new HashMap();
    public final HashMap lazyEncoders = new HashMap();

    /**
     * Putting an eager encoder removes any lazy entry for the same class, so after this call the
     * class sits only in encoders; returns this for chaining.
     */
    public final EncoderRegistry register(Class cls, ProtoEncoder protoEncoder) {
        this.encoders.put(cls, protoEncoder);
        this.lazyEncoders.remove(cls);
        return this;
    }
}
