/*
 * Supplies a LoyaltyProgramStatusBottomSheet whose initial_offset_type argument holds the name
 * string of the FULL_HEIGHT peek mode, not the enum value itself.
 */
package app.loyaltyprogram

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.webview.FragmentProvider
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class LoyaltyProgramSheetFactory : FragmentProvider {
    override fun createFragment(): Fragment {
        return LoyaltyProgramStatusBottomSheet().apply {
            arguments = bundleOf(
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
            )
        }
    }
}
