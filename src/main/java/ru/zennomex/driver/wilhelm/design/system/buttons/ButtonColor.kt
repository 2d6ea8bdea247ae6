/*
 * Names each button color scheme as a pair of theme attribute ids, one for the fill and one for
 * the ripple. The attribute is turned into a concrete color later, so the same constant can give
 * different colors under different themes. Views read the pair through the two getters.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import androidx.annotation.AttrRes
import ru.zennomex.driver.R

enum class ButtonColor(
    @AttrRes private val backgroundColorAttrResId: Int,
    @AttrRes private val rippleColorAttrResId: Int
) {
    ACCENT(
        R.attr.wilhelm_buttonView_color_accent,
        R.attr.wilhelm_buttonView_color_ripple_accent
    ),
    ACCENT_DARK(
        R.attr.wilhelm_buttonView_color_accentDark,
        R.attr.wilhelm_buttonView_color_ripple_accentDark
    ),
    ACCENT_DISABLED(
        R.attr.wilhelm_buttonView_color_accentDisabled,
        R.attr.wilhelm_buttonView_color_ripple_accentDisabled
    ),
    DISABLED(
        R.attr.wilhelm_buttonView_color_disabled,
        R.attr.wilhelm_buttonView_color_ripple_disabled
    ),
    FAB_NAVI(
        R.attr.wilhelm_buttonView_color_fabNavi,
        R.attr.wilhelm_buttonView_color_ripple_fabNavi
    ),
    PRIMARY(
        R.attr.wilhelm_buttonView_color_primary,
        R.attr.wilhelm_buttonView_color_ripple_primary
    ),
    SECONDARY(
        R.attr.wilhelm_buttonView_color_secondary,
        R.attr.wilhelm_buttonView_color_ripple_secondary
    ),
    ACCENT1(
        R.attr.wilhelm_buttonView_color_accent1,
        R.attr.wilhelm_buttonView_color_ripple_accent1
    ),
    PRIMARY_DAY(
        R.attr.wilhelm_buttonView_color_primary_day,
        R.attr.wilhelm_buttonView_color_ripple_primary_day
    ),
    SECONDARY_DAY(
        R.attr.wilhelm_buttonView_color_secondary_day,
        R.attr.wilhelm_buttonView_color_ripple_secondary_day
    ),
    FAB_DAY(
        R.attr.wilhelm_buttonView_color_fab_day,
        R.attr.wilhelm_buttonView_color_ripple_fab_day
    ),
    /**
     * Unlike the other constants, this one reuses the ripple attribute of DISABLED instead of a
     * `_day` ripple attribute of its own.
     */
    DISABLED_DAY(
        R.attr.wilhelm_buttonView_color_disabled_day,
        R.attr.wilhelm_buttonView_color_ripple_disabled
    );

    /**
     * Returns the attribute id unresolved. Callers such as TimerButtonView pass it to a theme
     * color resolver.
     */
    fun getBackgroundColorAttrResId(): Int {
        return backgroundColorAttrResId
    }

    fun getRippleColorAttrResId(): Int {
        return rippleColorAttrResId
    }
}
