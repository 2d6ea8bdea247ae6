/*
 * Shows DeliveryInputCodeFragment as a modal bottom sheet in the given container. Any existing
 * instance under the same tag is removed synchronously first. A new one is then added with its
 * order id, message, code length and sheet options, and the addition is put on the back stack.
 */
package app.activeorder

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.order.active.DeliveryInputCodeFragment
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class InputCodeNavigatorImpl : InputCodeNavigator {

    override fun showInputCode(
        fragmentManager: FragmentManager,
        containerViewId: Int,
        activeOrderId: String,
        message: String,
        codeLength: Int
    ) {
        // commitNow completes the removal before the new fragment is queued, so the old instance
        // is gone before the add runs.
        fragmentManager
            .findFragmentByTag(DeliveryInputCodeFragment.TAG)
            ?.also { fragment ->
                fragmentManager.commitNow {
                    remove(fragment)
                }
            }
        val fragmentToAdd = DeliveryInputCodeFragment().apply {
            arguments = Bundle().apply {
                putString("ACTIVE_ORDER_ID", activeOrderId)
                putString("INPUT_CODE_INFO_MESSAGE", message)
                putInt("CODE_LENGTH", codeLength)

                // The sheet options give a fit-content height, a modal and non-collapsible sheet,
                // no header or search, and no animation delay or duration.
                putString("initial_offset_type", WilhelmBottomSheetBehavior.PeekHeightMode.FIT_CONTENTS.name)
                putBoolean("modal", true)
                putBoolean("collapsible", false)
                putBoolean("show_screen_header_view_header", false)
                putBoolean("show_screen_header_view_search", false)
                putLong("show_animation_delay", 0)
                putLong("animation_duration", 0)
            }
        }

        fragmentManager.commit {
            add(containerViewId, fragmentToAdd, DeliveryInputCodeFragment.TAG)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(DeliveryInputCodeFragment.TAG)
        }
    }
}
