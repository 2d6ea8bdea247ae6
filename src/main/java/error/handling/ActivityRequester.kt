/*
 * Contract for launching a permission flow from an activity, given an integer and a fragment
 * manager.
 */
package error.handling

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface ActivityRequester {
    fun launchPermission(activity: Activity, permission: Int, routeProvider: y_2)
}
