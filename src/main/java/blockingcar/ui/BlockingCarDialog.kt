package blockingcar.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import evdeno.CloseSource

/**
 * The car-blocking sheet, with what DispatchingClickListener kind 3 (its close button) reads.
 * Nothing opens it yet.
 */
class BlockingCarDialog : BottomSheetDialogFragment() {

    /** How the sheet was closed; set before it hides. */
    @JvmField
    var closeType: CloseSource? = null

    /** Hides the sheet's [view] and closes the dialog. */
    fun hideSheet(view: View) {
        view.visibility = View.GONE
        dismiss()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
