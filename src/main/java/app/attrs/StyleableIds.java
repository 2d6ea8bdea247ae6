/*
 * Public constant arrays of attribute identifiers, one array per styleable group, each listed in
 * ascending order.
 */
package app.attrs;

/**
 * Массивы идентификаторов атрибутов для styleable-ресурсов.
 */
public final class StyleableIds {
    public static final int[] PARENT_ATTRS = {16843173, 16843551, 16844359,  2130968629, 2130969289};
    public static final int[] ITEM_ATTRS = {2130969164,  2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170};
    public static final int[] TEXT_ATTRS = {
            16844082, 16844083, 16844095, 16844143, 16844144,
            2130969162, 2130969171, 2130969172, 2130969173, 2130969944
    };

    public static final int[] VIEW_ATTRS = {
            16843165, 16843166, 16843169, 16843170, 16843171,
            16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    /**
     * Shares its first identifier, 16843173, with PARENT_ATTRS.
     */
    public static final int[] FRAME_ATTRS = {16843173, 16844052};
}
