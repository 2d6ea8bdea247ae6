/*
 * Navigator that adds the add-partner bottom sheet to a given container. On dismiss, it reports an
 * idle result to the combined listener and then tracks a cancel event.
 */
package fenvatix

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.analytics3.FenvaTixEnteredCancel
import app.listeners.CombinedListener
import app.state4.FragmentNavigator
import app.state4.LoadState
import partners.ui.AddPartnerBottomSheet
import photocheck.model.PhotoCheckAnalyticsHolder
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

internal class FenvaTixNavigator(private val featureMediator: CombinedListener, private val analytics : PhotoCheckAnalyticsHolder) : FragmentNavigator {
    override fun showFragment(container: Int, fragmentManager: FragmentManager) {
        val bottom = AddPartnerBottomSheet().apply {
            arguments = bundleOf(
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FIT_CONTENTS.name
            )
        }
        fragmentManager.commit {
            add(container, bottom, "CHOOSE_PARTNER_BOTTOM_SHEET")
            // Attaching in the same transaction as the add keeps both steps in one commit.
            attach(bottom)
        }
    }

    override fun dismiss() {
        // Idle is delivered before the cancel event is tracked, whatever the sheet's state.
        featureMediator.onResult(LoadState.Idle)
        analytics.analytics.track(FenvaTixEnteredCancel())
    }
}
