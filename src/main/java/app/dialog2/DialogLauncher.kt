/*
 * Declares showing a dialog for an activity, an optional fragment manager and an integer tag.
 */
package app.dialog2

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface DialogLauncher {
    fun showDialog(activity: Activity, fragmentManager: y_2?, tag: Int)
}
