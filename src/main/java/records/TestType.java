/*
 * Declaration order gives PDH_Z_1MEDIA ordinal 0 and PDH_T_1MEDIA ordinal 1.
 */
package records;

/**
 * The one-mean hypothesis tests whose history is kept: z (PHZnormal12) and t (PHTstudent12).
 */
public enum TestType {
    PDH_Z_1MEDIA,
    PDH_T_1MEDIA
}
