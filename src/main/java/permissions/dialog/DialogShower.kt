/*
 * Contract for showing a dialog from an activity and fragment manager, with a requestFirst flag.
 */
package permissions.dialog

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface DialogShower {
    fun show(
        activity: Activity,
        fragmentManager: FragmentManager,
        requestFirst: Boolean,
    )
}
