/*
 * Declares launching the screen for an active order id in a container, with an optional host
 * activity.
 */
package app.launcher

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface ActiveOrderLauncher {

    fun launch(
            activity: Activity?,
            fragmentManager: FragmentManager,
            containerViewId: Int,
            activeOrderId: String
    )

}
