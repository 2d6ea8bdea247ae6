/*
 * Actions the address screen can emit: closing, map moves, pin and bottom sheet changes, component
 * picks, and the final selection result.
 */
package app.address

import android.graphics.Point
import app.listeners.Action
import location.model.Location2 as Location

sealed class AddressAction : Action {
    object Close : AddressAction()

    data class MoveToLocation(val location: Location) : AddressAction()

    data class PinPositionChanged(val point: Point) : AddressAction()

    data class FeatureStarted(val hasDescription: Boolean) : AddressAction()

    /**
     * Not a data class, so two instances compare by identity.
     */
    class ComponentSelected(val componentKey: String, val address: Address) : AddressAction()

    data class AddressSelectionFinished(val addressSelectionResult: AddressSelectionResult) : AddressAction()

    data class AddressBottomSheetHeightChanged(val height: Int) : AddressAction()
}
