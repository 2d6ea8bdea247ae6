/*
 * Refreshes the help button visibility on the active order fragment.
 */
package app.order.active

class RefreshOrderAction(private val owner: ActiveOrderFragment) : () -> Unit {
    override fun invoke() {
        owner.updateHelpButtonVisibility()
    }
}
