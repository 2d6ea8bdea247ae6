package fragments

import androidx.fragment.app.Fragment

object FragmentUtils {

    /**
     * True when the fragment goes away for good: its activity finishes, or it or a parent is
     * removed. A configuration change keeps it, so a component it holds can be kept too.
     */
    @JvmStatic
    fun isFinishing(fragment: Fragment): Boolean {
        val activity = fragment.activity
        if (activity?.isFinishing == true) return true
        if (activity?.isChangingConfigurations == true) return false
        var current: Fragment? = fragment
        while (current != null) {
            if (current.isRemoving) return true
            current = current.parentFragment
        }
        return false
    }

    /** Whether a component registered for the fragment may be released now. */
    @JvmStatic
    fun shouldRelease(fragment: Fragment): Boolean = isFinishing(fragment)
}

/** Whether the fragment goes away for good, as [FragmentUtils.isFinishing] tells. */
val Fragment.isDetachable: Boolean get() = FragmentUtils.isFinishing(this)
