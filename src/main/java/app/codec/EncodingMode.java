/*
 * Three encoding modes; every TagAnnotation in these schema encoders uses DEFAULT.
 */
package app.codec;

public enum EncodingMode {
    DEFAULT,
    SIGNED,
    FIXED;
}
