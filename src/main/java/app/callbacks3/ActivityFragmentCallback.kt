/*
 * Declares a listener receiving a nullable Activity, a FragmentManager and an index.
 */
package app.callbacks3

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface ActivityFragmentCallback {
    fun onActivityFragmentIndexChanged(activity: Activity?, fragment: y_2, index: Int)
}
