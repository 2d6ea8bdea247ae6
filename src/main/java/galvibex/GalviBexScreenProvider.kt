package galvibex

import app.bottomsheet.BottomSheetFragment

/**
 * Makes the quality card's sheet; the dashboard shows it when its link row is tapped
 * (DashboardActionHandler, OpenLink).
 */
class GalviBexScreenProvider {
    fun createScreen(): BottomSheetFragment = GalviBexFragment()
}
