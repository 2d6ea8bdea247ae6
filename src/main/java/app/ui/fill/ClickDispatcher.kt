package app.ui.fill

import android.app.Activity
import android.view.View
import app.bottomsheet.BottomSheetFragment

/**
 * Click on a sheet's positive button: the sheet closes. On a notification landing's close button
 * (NewImageAndTextActivity) the landing is dismissed as by the back key.
 */
class ClickDispatcher private constructor(
    private val sheet: BottomSheetFragment?,
    private val activity: Activity?
) : View.OnClickListener {

    constructor(sheet: BottomSheetFragment) : this(sheet, null)

    constructor(activity: Activity) : this(null, activity)

    override fun onClick(view: View) {
        sheet?.closeBottomSheet()
        activity?.onBackPressed()
    }
}
