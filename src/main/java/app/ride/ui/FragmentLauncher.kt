/*
 * Declares one call that launches into an activity's fragment container, given by its id.
 */
package app.ride.ui

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface FragmentLauncher {

    fun launch(activity: Activity, fragmentManager: y_2, containerId: Int)
}
