package app.utils

import androidx.fragment.app.Fragment

/**
 * True when the fragment goes for good: it is removed, or its activity finishes, and not only
 * recreated for a configuration change.
 */
fun Fragment.isFinallyRemoving(): Boolean {
    val activity = activity ?: return isRemoving
    if (activity.isChangingConfigurations) return false
    return isRemoving || activity.isFinishing
}

/** True while the fragment still has a context, so requireContext() does not throw. */
fun Fragment.isAttached(): Boolean = context != null
