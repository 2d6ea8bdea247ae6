package app.bottomsheet.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows this screen in the container through DialogHelper (ActiveOrderRouterImpl). A cancellable
 * screen goes on the back stack, so Back closes it; a screen that is not stays until it is replaced.
 */
fun Fragment.showDialogWithOptions(
    activity: Activity?,
    fragmentManager: FragmentManager?,
    containerViewId: Int,
    tag: String?,
    cancellable: Boolean
) = DialogHelper.showDialogWithOptions(this, activity, fragmentManager, containerViewId, tag, addToBackStack = cancellable)
