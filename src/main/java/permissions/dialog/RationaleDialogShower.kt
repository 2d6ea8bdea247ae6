/*
 * Like DialogShower, but show takes a cancelable flag instead of requestFirst.
 */
package permissions.dialog

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface RationaleDialogShower {
    fun show(
        activity: Activity,
        fragmentManager: FragmentManager,
        cancelable: Boolean,
    )
}
