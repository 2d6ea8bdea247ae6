/*
 * Contract for handling a result, given the activity, a request code and a FragmentManager.
 */
package app.navigation5

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface ActivityResultHandler {
    fun handleResult(activity: Activity, requestCode: Int, fragment: y_2)
}
