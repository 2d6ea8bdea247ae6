/*
 * Adds a given fragment, with no tag, into a container through the details fragment's child
 * fragment manager in one committed transaction.
 */
package app.dashboard.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

internal class AddChildFragmentAction(
    private val fragment: RecentOrderDetailsFragment
) : Function2<Int, Fragment, Unit> {
    override fun invoke(containerId: Int, childFragment: Fragment) {
        fragment.childFragmentManager.commit {
            add(containerId, childFragment, null)
        }
    }
}
