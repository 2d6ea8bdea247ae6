/*
 * When invoked, attaches the holder's support presenter to the fragment's activity, and does
 * nothing if the fragment has no activity.
 */
package app.activeorder.alerts

import androidx.fragment.app.Fragment

class CallSupportFromActivityAction(
    private val fragment: Fragment,
    private val supportHolder: SupportCallHolder
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let { supportHolder.supportPresenter.attach(it) }
    }
}
