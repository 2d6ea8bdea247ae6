/*
 * Cancel callback: dismisses the dialog through DialogHelper first, then asks the host fragment's
 * view model to handle RefreshEvent.
 */
package robots.selector

import app.bottomsheet.ui.DialogHelper
import app.bottomsheet.ui.DialogWidgetFragment

internal class OnCancelClickAction(
    private val dialog: DialogWidgetFragment,
    private val host: RobotsSelectorFragment
) : () -> Unit {
    override fun invoke() {
        DialogHelper.dismissDialog(dialog)
        host.viewModel.handleEvent(ViewEvent.RefreshEvent)
    }
}
