/*
 * Shared click listener that dismisses the clicked dialog through DialogHelper.
 */
package app.insets

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.bottomsheet.ui.DialogHelper

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // The cast fails unless the DialogInterface is a DialogFragment.
        DialogHelper.dismissDialog(di as DialogFragment)
    }
}
