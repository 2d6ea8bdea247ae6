/*
 * Declares one launch call taking an Activity, a FragmentManager, a request code and a tag.
 */
package driver.navigation

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface NavigationDialogLauncher {
    fun launch(activity: Activity, fragmentManager: y_2, requestCode: Int, tag: String)
}
