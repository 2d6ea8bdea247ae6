/*
 * Contract for showing the phone, SMS or code auth screen, given an activity, a fragment manager
 * and a request code.
 */
package auth.routing

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface AuthRouter {

    fun showPhoneScreen(activity: Activity, fragmentManager: FragmentManager, requestCode: Int)

    fun showSmsScreen(activity: Activity, fragmentManager: FragmentManager, requestCode: Int)

    fun showCodeScreen(activity: Activity, fragmentManager: FragmentManager, requestCode: Int)
}
