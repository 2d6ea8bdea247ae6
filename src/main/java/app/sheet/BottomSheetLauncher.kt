/*
 * Declares showing a bottom sheet from an Activity with a request code.
 */
package app.sheet

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface BottomSheetLauncher {

    fun show(context: Activity, fragmentManager: FragmentManager, requestCode: Int)
}
