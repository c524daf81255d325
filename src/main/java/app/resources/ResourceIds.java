/*
 * Holds a fixed array of two integer resource identifiers.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] resourceIds = new int[]{
            2130903992,
            2130904084,
    };
}
