/*
 * Confirm callback: dismisses the dialog through DialogHelper, then sends ConfirmEvent to the host
 * fragment's view model, in that order.
 */
package robots.selector

import app.bottomsheet.ui.DialogHelper
import app.bottomsheet.ui.DialogWidgetFragment

internal class OnConfirmClickAction(
    private val dialog: DialogWidgetFragment,
    private val host: RobotsSelectorFragment
) : () -> Unit {
    override fun invoke() {
        DialogHelper.dismissDialog(dialog)
        host.viewModel.handleEvent(ViewEvent.ConfirmEvent)
    }
}
