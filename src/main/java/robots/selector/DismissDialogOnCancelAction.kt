/*
 * Module-internal callback that dismisses the wrapped dialog fragment each time it runs.
 */
package robots.selector

import app.bottomsheet.ui.DialogWidgetFragment

internal class DismissDialogOnCancelAction(
    private val dialog: DialogWidgetFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
