package fragments

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog under the tag unless one is shown under it already, or the activity can't take it. */
fun showFragment(fragment: DialogFragment, activity: Activity, fragmentManager: FragmentManager, tag: String) {
    if (canShow(activity, fragmentManager) && fragmentManager.findFragmentByTag(tag) == null) {
        fragment.show(fragmentManager, tag)
    }
}

/** Shows the dialog under the tag, after any earlier one under it is removed. */
fun showDialogFragment(fragment: DialogFragment, activity: Activity, fragmentManager: FragmentManager, tag: String) {
    if (!canShow(activity, fragmentManager)) return
    removeFragment(fragmentManager, tag)
    fragment.show(fragmentManager, tag)
}

/** As [showDialogFragment], with the transaction run at once. */
fun showDialogFragmentNow(fragment: DialogFragment, activity: Activity, fragmentManager: FragmentManager, tag: String) {
    if (!canShow(activity, fragmentManager)) return
    removeFragment(fragmentManager, tag)
    fragment.showNow(fragmentManager, tag)
}

/** Removes the fragment shown under the tag, if any. */
fun removeFragment(fragmentManager: FragmentManager, tag: String) {
    val fragment = fragmentManager.findFragmentByTag(tag) ?: return
    if (fragmentManager.isStateSaved) return
    fragmentManager.beginTransaction().remove(fragment).commitNow()
}

private fun canShow(activity: Activity, fragmentManager: FragmentManager): Boolean =
    !activity.isFinishing && !fragmentManager.isStateSaved
