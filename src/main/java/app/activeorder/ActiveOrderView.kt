/*
 * Declares an active-order view that also launches navigation. It attaches to an activity, then
 * shows orders, details, code input or notices, hides, or calls support.
 */
package app.activeorder

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.navigation.contract.NavigatorLauncher
import app.order4.Order as Order2

interface ActiveOrderView : NavigatorLauncher {

    fun attach(activity: Activity)

    fun hide()

    fun showOrder(orderId: String)
    fun showOrder(orderId: String, listener: OrderListener)

    fun showOrderDetails(order: Order2, fragmentManager: FragmentManager)

    fun showCodeInput(orderId: String, message: String)

    fun showNotice(message: String)

    fun callSupport()
}
