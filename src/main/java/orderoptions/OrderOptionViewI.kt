package orderoptions

import app.badges.OrderOption

/** A view that shows one order option: the badge and the icon-only view of OrderOptionsView. */
interface OrderOptionViewI {
    fun setOption(option: OrderOption)
}
