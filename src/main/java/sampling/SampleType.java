/*
 * ResultRunnable tests only for POBLACIONAL; every other value is treated as a sample.
 */
package sampling;

/** Whether the values are a whole population or a sample (the divisor of the variance). */
public enum SampleType {
    POBLACIONAL,
    MUESTRAL
}
