/*
 * Declares one operation that shows a dialog through a fragment manager, given a request code and
 * a rate-dialog flag.
 */
package dialogs

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface FragmentDialogShower {
    fun showDialog(
        activity: Activity,
        supportFragmentManager: y_2,
        fragmentRequestCode: Int,
        showRateDialog: Boolean
    )
}
