/*
 * Shows a blocking dialog in a fragment container with a title, a description and a block type,
 * and dismisses it again.
 */
package app.selfemployed.dialog

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface DialogLauncher {
  fun showBlockingDialog(
    activity: Activity,
    fragmentManager: y_2,
    container: Int,
    description: String,
    title: String,
    type: BlockingType
  )

  fun dismissBlockingDialog(activity: Activity, fm: y_2)
}
