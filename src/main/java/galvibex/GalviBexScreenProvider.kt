package galvibex

import androidx.core.os.bundleOf
import app.bottomsheet.BottomSheetFragment
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * Makes the quality card's sheet; the dashboard shows it when its link row is tapped
 * (DashboardActionHandler, OpenLink). Its content is a lazy list, which can't be measured to fit,
 * so it opens at full height, as its details do.
 */
class GalviBexScreenProvider {
    fun createScreen(): BottomSheetFragment = GalviBexFragment().apply {
        arguments = bundleOf("initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name)
    }
}
