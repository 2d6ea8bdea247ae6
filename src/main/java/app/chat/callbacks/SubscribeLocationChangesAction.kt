/*
 * Retry action for handlePermissionError that restarts the presenter's location subscription.
 */
package app.chat.callbacks

class SubscribeLocationChangesAction(
        private val presenter: MapPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.subscribeLocationChanges()
    }
}
