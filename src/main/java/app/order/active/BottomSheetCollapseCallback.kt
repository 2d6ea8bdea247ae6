/*
 * A one-shot bottom sheet callback: when the sheet reaches the collapsed state, it runs the given
 * action and then unregisters itself from the fragment's behavior.
 */
package app.order.active

import android.view.View
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

internal class BottomSheetCollapseCallback(
    private val action: (() -> Unit),
    private val fragment: ActiveOrderFragment
) : WilhelmBottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: WilhelmBottomSheetBehavior.State) {
        if (newState == WilhelmBottomSheetBehavior.State.COLLAPSED) {
            action.invoke()
            // Removing itself stops the action from running again on later collapses.
            fragment.bottomSheetBehavior?.removeCallback(this)
        }
    }
}
