/*
 * Tells whether two int codes are equal by plain ==.
 */
package app.runnables;

/**
 * Equality of two codes.
 */
public final class Comparison {

    public static boolean matches(int first, int second) {
        return first == second;
    }
}
