/*
 * Opens a new StatusInfoFragment through DialogHelper.showDialogWithOptions, passing the activity,
 * its support fragment manager, the request code and StatusInfoFragment.TAG.
 */
package app.statusinfo

import androidx.fragment.app.FragmentActivity as q_2
import app.bottomsheet.ui.DialogHelper
import app.features.FeatureNavigator

class StatusInfoNavigator : FeatureNavigator {

  override fun show(activity: q_2, requestCode: Int) {
    DialogHelper.showDialogWithOptions(
      StatusInfoFragment(),
      activity,
      activity.supportFragmentManager,
      requestCode,
      StatusInfoFragment.TAG
    )
  }

}
