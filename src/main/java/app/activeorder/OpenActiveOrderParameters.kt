/*
 * Bundles everything openActiveOrder needs: the host, fragment manager and container, the order,
 * an optional unconfirmed paid wait time, and two behaviour flags.
 */
package app.activeorder

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.order4.Order as Order2
import app.order4.PaidWaitTimeInfo

data class OpenActiveOrderParameters(
    val activity: Activity?,
    val fragmentManager: FragmentManager,
    val containerViewId: Int,
    val order: Order2,
    val unconfirmedPaidWaitTime: PaidWaitTimeInfo?,
    val isFromIAmGoingDialog: Boolean,
    val rejectOrder: Boolean
)
