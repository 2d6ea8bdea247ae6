/*
 * Groups int arrays of attribute resource ids. CustomTextView reuses the array from the app's
 * R.styleable class instead of listing the values here.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] navigationAttrIds = {0x7f04003e, 0x7f04003f, 0x7f040040, 0x7f040041, 0x7f040042};
    public static final int[] CustomTextView = ru.zennomex.driver.R.styleable.CustomTextView;
    public static final int[] styleAttrIds = {0x7f040057, 0x7f040175, 0x7f040258, 0x7f040379, 0x7f040385, 0x7f040403, 0x7f04051a};
}
