/*
 * Handles reason dialog close by dismissing the offer, then clearing selection.
 */
package app.orderoffer

class ReasonDialogAction(private val owner: OrderOfferFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        owner.dismissOffer(ClearSelectionAction(owner))
    }
}
