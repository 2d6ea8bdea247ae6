/*
 * When invoked, sends a reset transition result to the fragment's feature mediator.
 */
package app.chat.callbacks

import app.ui.sheet.SheetTransition
import ru.zennomex.driver.map.MapFragment

class MapFeatureAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.featureMediator.onResult(SheetTransition.ResetTransition)
    }
}
