/*
 * Contract for showing a permission request, given an activity, a y_2 fragment manager and a
 * dialog id.
 */
package app.permission

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface PermissionRequester {

    fun show(activity: Activity, fragmentManager: y_2, dialogId: Int)
}
