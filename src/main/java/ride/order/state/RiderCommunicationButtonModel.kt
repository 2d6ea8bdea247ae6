/*
 * Button model for contacting the rider, with an optional unread-message counter.
 */
package ride.order.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RiderCommunicationButtonModel(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    val showUnreadMessageCounter: Boolean,
    val unreadMessageCounter: String = "0",
) : ButtonModel(backgroundRes, iconRes, labelRes)
