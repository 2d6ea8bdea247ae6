/*
 * Implements the active-order router with fragments shown through showDialogWithOptions.
 * openActiveOrder picks a delivery or redesign fragment by tariff and shows it under one fixed
 * tag, which hideActiveOrder later looks up. showOrderDialog shows a container fragment under a
 * second tag, which isActiveOrderShown checks. The two tags differ, so each lookup only finds
 * fragments added by its paired method.
 */
package app.activeorder

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.showDialogWithOptions
import app.order.active.ActiveOrderContainerFragment
import app.order.active.ActiveOrderRedesignFragment
import app.order.active.DeliveryOrderFragment
import app.order.active.createArguments
import app.order4.PaidWaitTimeInfo

class ActiveOrderRouterImpl : ActiveOrderRouter {

    override fun openActiveOrder(params: OpenActiveOrderParameters) {
        with(params.order) {
            // Delivery tariffs get DeliveryOrderFragment and every other order gets
            // ActiveOrderRedesignFragment. Both receive the same four arguments, so only the
            // screen class differs.
            val dialog = if (details.isDeliveryTariff) {
                DeliveryOrderFragment().apply {
                    arguments = createArguments(
                        activeOrderId = this@with.id,
                        unconfirmedPaidWaitTime = params.unconfirmedPaidWaitTime,
                        isFromIAmGoingDialog = params.isFromIAmGoingDialog,
                        rejectOrderOnBackButton = params.rejectOrder
                    )
                }
            } else {
                ActiveOrderRedesignFragment().apply {
                    arguments = createArguments(
                        activeOrderId = this@with.id,
                        unconfirmedPaidWaitTime = params.unconfirmedPaidWaitTime,
                        isFromIAmGoingDialog = params.isFromIAmGoingDialog,
                        rejectOrderOnBackButton = params.rejectOrder
                    )
                }
            }

            // Shown as non-cancellable, under the tag that hideActiveOrder searches for.
            dialog.showDialogWithOptions(
                activity = params.activity,
                fragmentManager = params.fragmentManager,
                containerViewId = params.containerViewId,
                tag = "e34534bc-c817-410f-95df-5819c7d29dca",
                cancellable = false
            )
        }
    }

    /**
     * Calls refresh on the fragment found under openActiveOrder's tag when that fragment
     * implements Refreshable. If no fragment is found, or it is of another type, the call does
     * nothing.
     */
    override fun hideActiveOrder(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag("e34534bc-c817-410f-95df-5819c7d29dca") as? Refreshable)?.refresh()
    }

    override fun isActiveOrderShown(fragmentManager: FragmentManager) =
        fragmentManager.findFragmentByTag("b92e7f7a-a5a8-428d-9cef-919e0f965e37") != null

    override fun showOrderDialog(
        activity: Activity?,
        fragmentManager: FragmentManager,
        containerViewId: Int,
        orderId: String,
        showWithAnimation: Boolean,
        cancellable: Boolean,
        unconfirmedIAmGoingTime: PaidWaitTimeInfo?
    ) {
        val fragment = ActiveOrderContainerFragment().apply {
            // The caller's cancellable flag travels only in these arguments, while the dialog
            // itself is always shown with cancellable set to true.
            arguments = bundleOf(
                "94859ee2-d10f-407b-a909-abe0a9ed249f" to orderId,
                "ac21759f-69c9-47c5-b3bc-73c3d33a012e" to showWithAnimation,
                "b9a1b73b-de8b-47ca-b661-1a06674581b1" to unconfirmedIAmGoingTime,
                "29fe6aad-7b63-4ab8-9e25-907530c52e47" to cancellable
            )
        }

        fragment.showDialogWithOptions(
            activity = activity,
            fragmentManager = fragmentManager,
            containerViewId = containerViewId,
            tag = "b92e7f7a-a5a8-428d-9cef-919e0f965e37",
            cancellable = true
        )
    }
}
