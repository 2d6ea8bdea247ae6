/*
 * Declares showing a screen for a TaximeterBillInfo in a container of an optional host activity,
 * and checking whether that screen is shown.
 */
package app.activeorder

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity as q_2
import bill.model.TaximeterBillInfo

interface OrderFlowRouter {

    fun show(
        host: q_2?,
        fragmentManager: FragmentManager,
        containerViewId: Int,
        billInfo: TaximeterBillInfo,
    )

    fun isShown(fragmentManager: FragmentManager): Boolean
}
