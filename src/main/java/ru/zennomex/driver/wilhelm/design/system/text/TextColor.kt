/*
 * Names the theme color attributes for text, each entry holding an attribute resource id rather
 * than a color, so the actual color comes from whatever the current theme assigns to that
 * attribute.
 */
package ru.zennomex.driver.wilhelm.design.system.text

import androidx.annotation.AttrRes
import ru.zennomex.driver.R

/**
 * colorAttrResId has to be resolved through a Context theme to yield a color, and the same entry
 * can give different colors under different themes.
 */
public enum class TextColor(@AttrRes public val colorAttrResId: Int) {

    ACCENT_1(R.attr.wilhelm_textView_color_accent1),
    ACCENT_2(R.attr.wilhelm_textView_color_accent2),
    DISABLED(R.attr.wilhelm_textView_color_disabled),
    ERROR(R.attr.wilhelm_textView_color_error),
    PRIMARY_1(R.attr.wilhelm_textView_color_primary1),
    PRIMARY_2(R.attr.wilhelm_textView_color_primary2),
    SECONDARY(R.attr.wilhelm_textView_color_secondary),
    SECONDARY_LIGHT_BN(R.attr.wilhelm_textView_color_secondary_light_bn),
    TERTIARY(R.attr.wilhelm_textView_color_tertiary),
    WHITE(R.attr.wilhelm_textView_color_white),
    BLACK(R.attr.wilhelm_textView_color_black),
    PRIMARY_DARK_BN(R.attr.wilhelm_textView_color_primary_dark_bn),
    PRIMARY_LIGHT_BN(R.attr.wilhelm_textView_color_primary_light_bn),
    SECONDARY_DARK_BN(R.attr.wilhelm_textView_color_secondary_dark_bn),
    TERTIARY_DARK_BN(R.attr.wilhelm_textView_color_tertiary_dark_bn),

    /**
     * Ordinals and values() follow declaration order, so inserting an entry here shifts the
     * ordinal of every later entry.
     */
    SECONDARY_2(R.attr.wilhelm_textView_color_secondary2),
    DISABLED_INDEPENDENT(R.attr.wilhelm_textView_color_disabled_independent),
    POSITIVE(R.attr.wilhelm_textView_color_positive),
    TERTIARY_LIGHT_BN(R.attr.wilhelm_textView_color_tertiary_light_bn),
    LINK(R.attr.wilhelm_textView_color_link)
}
