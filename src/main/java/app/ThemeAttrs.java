/*
 * Holds a fixed array of ten consecutive integer attribute identifiers in ascending order.
 */
package app;

/** Список идентификаторов атрибутов. */
public final class ThemeAttrs {
    public static final int[] ATTR_IDS = {
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969120,
            2130969121
    };
}
