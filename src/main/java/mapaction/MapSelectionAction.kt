/*
 * Sealed selection actions that each carry a callback: one takes AlphaParameters, the other an
 * integer index.
 */
package mapaction

import app.listeners.SelectionAction
import ui.sheet.AlphaParameters

sealed class MapSelectionAction: SelectionAction {

    class ItemSelected(
        val onItemSelected: (params: AlphaParameters) -> Unit
    ) : MapSelectionAction()

    class IndexSelected(
        val onIndexSelected: (index: Int) -> Unit
    ) : MapSelectionAction()
}
