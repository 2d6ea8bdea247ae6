package app.features

import androidx.fragment.app.FragmentActivity

/**
 * Shows a feature's screen over the given activity. StatusInfoNavigator implements it.
 */
interface FeatureNavigator {

    fun show(activity: FragmentActivity, requestCode: Int)
}
