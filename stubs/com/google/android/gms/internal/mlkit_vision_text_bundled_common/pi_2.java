// Stand-in for the protobuf runtime bundled in ML Kit: ByteString (shrunk pi); r() = size, d(i) = byte at i.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class pi_2 {
    private final byte[] bytes;

    public pi_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int r() {
        return bytes.length;
    }

    public byte d(int index) {
        return bytes[index];
    }
}
