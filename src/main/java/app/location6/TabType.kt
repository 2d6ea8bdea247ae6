/*
 * Fixed set of tabs, each pairing a drawable resource with a title string resource; the
 * annotations let lint check that the right kinds of resource ids are passed.
 */
package app.location6

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.zennomex.driver.R

enum class TabType(@DrawableRes private val drawableRes: Int, @StringRes private val stringRes: Int) {
    MENU(
        drawableRes = R.drawable.ic_tab_menu,
        stringRes = R.string.str_tab_title_menu
    ),
    PREORDERS(
        drawableRes = R.drawable.ic_tab_preorders,
        stringRes = R.string.str_tab_title_preorders
    ),
    DEMAND_MAP(
        drawableRes = R.drawable.ic_tab_demand,
        stringRes = R.string.str_tab_title_demand
    ),
    DRIVER_CABINET(
        drawableRes = R.drawable.ic_tab_cabinet,
        stringRes = R.string.str_tab_title_cabinet
    );
}
