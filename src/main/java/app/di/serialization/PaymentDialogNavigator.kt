/*
 * Shows the order-finish payment fragment under one fixed tag. isShown checks the fragment manager
 * for that tag, and show adds an OrderFinishFragment2 carrying the bill info into the given
 * container. show commits only when the activity exists, is not finishing and the fragment manager
 * has not saved its state. In any other case it logs an IllegalStateException and shows nothing.
 */
package app.di.serialization

import app.activeorder.OrderFlowRouter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import args.ArgsBuilder
import bill.model.TaximeterBillInfo
import logging.Logger2
import orderfinish.OrderFinishFragment2

class PaymentDialogNavigator : OrderFlowRouter {
    override fun isShown(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.findFragmentByTag("e042afd1-b13b-44f6-9d0f-13454a880132") != null
    }

    override fun show(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager,
        containerId: Int,
        orderInfo: TaximeterBillInfo
    ) {
        val fragment = OrderFinishFragment2().also {
            it.arguments = ArgsBuilder.build(
                "PAYMENT_DATA_ARG" to orderInfo
            )
        }
        // The fragment is built before these checks, so on any of the three failure branches it is
        // simply dropped.
        if (activity == null) {
            Logger2.appLogger.logException(
                IllegalStateException("Trying to show dialog when activity is null")
            )
        } else if (activity.isFinishing) {
            Logger2.appLogger.logException(
                IllegalStateException("Trying to show dialog when activity is finishing")
            )
        } else if (fragmentManager.isStateSaved) {
            Logger2.appLogger.logException(
                IllegalStateException("Trying to show dialog when fragment manager has saved its state")
            )
        } else {
            // Replace a dialog that is already shown under the same tag
            val transaction = fragmentManager.beginTransaction()
            // Removing the fragment with the same tag in the same transaction leaves a single
            // payment fragment under the tag that isShown looks for.
            val previous = fragmentManager.findFragmentByTag("e042afd1-b13b-44f6-9d0f-13454a880132")
            if (previous != null) {
                transaction.remove(previous)
            }
            transaction.add(containerId, fragment, "e042afd1-b13b-44f6-9d0f-13454a880132")
            // commit is asynchronous, so isShown can still return false immediately after show
            // returns.
            transaction.commit()
        }
    }

}
