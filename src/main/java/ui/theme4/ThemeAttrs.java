/*
 * Holds two constant int arrays: an empty one and five attribute resource ids.
 */
package ui.theme4;

public final class ThemeAttrs {
    public static final int[] EMPTY_IDS = new int[0];
    // Attribute resource ids.
    public static final int[] ATTR_IDS = {
            2130969965,
            2130969966,
            2130969967,
            2130969968,
            2130969969,
    };
}
