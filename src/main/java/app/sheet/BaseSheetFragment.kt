package app.sheet

import androidx.annotation.LayoutRes
import app.bottomsheet.BottomSheetFragment

/**
 * A bottom sheet whose subclass drives it through a [SheetController], made in initViews for
 * each view.
 */
abstract class BaseSheetFragment(@LayoutRes layoutResId: Int) : BottomSheetFragment(layoutResId) {

    lateinit var sheetController: SheetController
}
