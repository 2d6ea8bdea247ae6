/*
 * When invoked, sets the given sheet's controller to COLLAPSED.
 */
package address.selector

import app.sheet.SheetState

class CollapseSheetAction(
    private val sheet: AddressSelectorFragment,
) : () -> Unit {
    override fun invoke() {
        sheet.sheetController.setState(SheetState.COLLAPSED)
    }
}
