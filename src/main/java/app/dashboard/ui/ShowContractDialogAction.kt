/*
 * Shows a new RateRiderFragment through the details fragment's child fragment manager, tagged with
 * its class simple name.
 */
package app.dashboard.ui

internal class ShowContractDialogAction(
    private val fragment: RecentOrderDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
        RateRiderFragment()
            .show(fragment.childFragmentManager, RateRiderFragment::class.java.simpleName)
    }
}
