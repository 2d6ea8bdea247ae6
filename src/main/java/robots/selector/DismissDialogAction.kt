/*
 * Closes the given dialog fragment when invoked as a no-argument callback.
 */
package robots.selector

import app.bottomsheet.ui.DialogWidgetFragment

class DismissDialogAction(private val dialog: DialogWidgetFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
