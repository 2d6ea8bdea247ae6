/*
 * Cancels the current offer through the fragment's presenter, passing no reason.
 */
package app.orderoffer

class ClearSelectionAction(private val owner: OrderOfferFragment) : () -> Unit {
    override fun invoke() {
        owner.presenter.cancelOffer(null)
    }
}
