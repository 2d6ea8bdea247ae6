/*
 * Retry callback that sends ConfirmEvent to the host fragment's view model.
 */
package robots.selector

internal class OnRetryClickAction(
    private val host: RobotsSelectorFragment
) : () -> Unit {
    override fun invoke() {
        host.viewModel.handleEvent(ViewEvent.ConfirmEvent)
    }
}
