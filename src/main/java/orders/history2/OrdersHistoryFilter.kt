/*
 * Parcelable filter holding the from and to Unix-time bounds for order history.
 */
package orders.history2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdersHistoryFilter(
    val fromUnixTime: Long,
    val toUnixTime: Long
) : Parcelable
