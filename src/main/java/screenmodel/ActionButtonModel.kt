package screenmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.order3.OrderStatus2

/**
 * The order screen's status button: its background, icon and label, whether it can be pressed,
 * and the order status it stands for.
 */
data class ActionButtonModel(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val isEnabled: Boolean,
    val status: OrderStatus2,
)
