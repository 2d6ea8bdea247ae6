/*
 * Shows a dialog given a self-employed activation duration in milliseconds.
 */
package app.selfemployed.dialog

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

interface DurationDialogLauncher {
  fun showDialog(activity: Activity, fm: y_2, id: Int, selfEmployedActivationDurationMs: Long)
}
