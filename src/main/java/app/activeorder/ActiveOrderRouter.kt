/*
 * Declares the navigation contract for active-order screens. It can open one from bundled
 * parameters, check whether it is shown, and show an order dialog in a given container.
 */
package app.activeorder

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.order4.PaidWaitTimeInfo

interface ActiveOrderRouter {

    fun openActiveOrder(params: OpenActiveOrderParameters)

    fun hideActiveOrder(fragmentManager: FragmentManager)

    fun isActiveOrderShown(fragmentManager: FragmentManager): Boolean

    fun showOrderDialog(
            activity: Activity?,
            fragmentManager: FragmentManager,
            containerViewId: Int,
            orderId: String,
            showWithAnimation: Boolean,
            cancellable: Boolean,
            unconfirmedIAmGoingTime: PaidWaitTimeInfo?
    )
}
