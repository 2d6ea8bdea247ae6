/*
 * Describes how the order-status button is drawn and behaves: its resources, progress and
 * visibility flags, animation triggers and the linked order status.
 */
package ride.order.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.order3.OrderStatus2 as OrderStatus
import ru.zennomex.driver.R

data class ChangeOrderStatusButtonModel(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    val inProgress: Boolean,
    val dropToInitialState: Boolean,
    val playChangeOrderStatusAnimation: Boolean,
    var status: OrderStatus?,
    val isButtonVisible: Boolean,
    val isButtonEnabled: Boolean,
) : ButtonModel(backgroundRes, iconRes, labelRes) {

    companion object {
        @JvmField val DEFAULT = ChangeOrderStatusButtonModel(
            R.drawable.order_accepted_action_buttons_finish_ride_bg,
            R.drawable.ic_check_circle_white,
            R.string.continue_ride,
            false,
            true,
            false,
            null,
            isButtonVisible = true,
            isButtonEnabled = true,
        )
    }
}
