/*
 * Builds FreightContractBottomSheet fragments for an order, either with every display option
 * supplied by the caller or with fixed defaults.
 */
package app.ui2

import androidx.fragment.app.Fragment
import app.navigation6.FragmentFactory
import app.bottomsheet.BottomSheetFragment.UserTouchMode

class OrderFragmentProvider : FragmentFactory {

    override fun createFragment(
        orderIdHash: String,
        popBackStackOnBackPressed: Boolean,
        topMargin: Int,
        userTouchMode: String,
        hidePinch: Boolean,
        showProgress: Boolean,
        showDelayMs: Long,
        hideDelayMs: Long
    ): Fragment {
        return FreightContractBottomSheet.newInstance(
            orderIdHash, popBackStackOnBackPressed, topMargin, userTouchMode, hidePinch, showProgress, showDelayMs, hideDelayMs
        )
    }

    override fun createFragmentById(orderIdHash: String): Fragment {
        // The defaults are: no back-stack pop on back press, top margin -1, touch enabled, pinch
        // not hidden, progress shown, and delays of 200 ms to show and 300 ms to hide.
        return FreightContractBottomSheet.newInstance(
            orderIdHash, false, -1, UserTouchMode.ENABLED.name, false, true, 200, 300)
    }
}
