/*
 * Holds two integer resource identifiers in a public, fixed-length array.
 */
package app.map2;

public final class ResourceIds {
    public static final int[] RESOURCE_IDS = {
            2130969073,
            2130969750
    };
}
