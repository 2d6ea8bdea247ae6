package app.ui.fill

import android.view.View
import app.bottomsheet.BottomSheetFragment

/**
 * Click on a sheet's positive button: the sheet closes.
 */
class ClickDispatcher(private val sheet: BottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.closeBottomSheet()
    }
}
