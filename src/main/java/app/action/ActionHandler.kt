/*
 * Declares how a permission request is carried out with a request code, or dismissed, given an
 * Activity and a FragmentManager.
 */
package app.action

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2
import app.permission2.PermissionRequest

interface ActionHandler {
    fun perform(request: PermissionRequest, activity: Activity, fragment: y_2, requestCode: Int)
    fun dismiss(request: PermissionRequest, activity: Activity, fragment: y_2)
}
