/*
 * Declares a callback that receives an activity, a container id and a FragmentManager.
 */
package app.fragmentcallback

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface ActivityFragmentCallback {
    fun handleFragment(activity: Activity, containerId: Int, routeProvider: y_2)
}
