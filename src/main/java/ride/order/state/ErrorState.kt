package ride.order.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.order3.OrderStatus2

/**
 * The status button's look for the order's status, as a successful [ViewState.Result] carries it:
 * its label, background and icon, whether it is slid to change the status, and the status it
 * changes to.
 */
data class ErrorState(
    @StringRes @JvmField val titleRes: Int,
    @DrawableRes @JvmField val backgroundRes: Int,
    @DrawableRes @JvmField val iconRes: Int,
    @JvmField val isSwipe: Boolean,
    @JvmField val orderStatus: OrderStatus2?,
)
