/*
 * Contract for requesting a permission from an activity, passing a fragment manager, an integer
 * container and a title string.
 */
package error.handling

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface PermissionRequester {
    fun requestPermission(context: Activity, fragmentManager: y_2, container: Int, title: String)
}
