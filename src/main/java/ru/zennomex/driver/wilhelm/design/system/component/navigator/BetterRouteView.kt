/*
 * Card that inflates its better-route layout and gives itself a rounded background in an
 * independent-actions day color, raised by an elevation from SheetDimens.dpToPx(12).
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.zennomex.driver.R
import app.sheet2.SheetDimens
import app.sheet2.setRoundedBackground

class BetterRouteView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflate(context,
            R.layout.wilhelm_navigator_better_route_layout,
            this)
        // The radius and the fill come from dimension and color resources, not from fixed values.
        setRoundedBackground(
            R.dimen.wilhelm_better_way_is_found_radius,
            R.color.wilhelm_bg_independent_actions_day)
        elevation = SheetDimens.dpToPx(12).toFloat()
    }
}
