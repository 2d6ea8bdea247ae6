/*
 * A parent fragment implements this so a nested fragment can open a further bottom sheet under a
 * tag.
 */
package app.dashboard.menu

import app.bottomsheet.BottomSheetFragment

interface BottomSheetHost {
    fun openChildBottomSheet(bottomSheet: BottomSheetFragment, tag: String)
}
