/*
 * Binds a single address into the pickup slot of an AddressBlockView and leaves every other slot
 * empty. The address is either the next unfinished stop or the destination built by the sheet.
 */
package app.orderdetails

import app.model2.AddressBlockAddress
import app.model2.AddressBlockData
import app.model2.AddressBlockDataAddress
import app.model2.AddressBlockModel
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

internal class PrimaryAddressBinder(
    private val sheet: OrderDetailsBottomSheetView,
    private val model: AddressBlockData
) : (AddressBlockView) -> Unit {

    override fun invoke(blockView: AddressBlockView) {
        // A stop counts as next only when completed equals false; a null list or no such stop
        // gives null.
        fun nextStopOf(stops: List<AddressBlockDataAddress>?): AddressBlockDataAddress? =
            stops?.firstOrNull { it.completed == false }

        val nextStop = nextStopOf(model.stopsAddresses)
        // With the navigator on, the first unfinished stop takes the destination's place.
        val destinationOrStopAddress = if (model.isNavigatorEnabled && nextStop != null) {
            AddressBlockAddress(
                name = nextStop.name,
                comment = nextStop.comment,
                entrance = nextStop.entrance,
            )
        } else {
            sheet.buildDestinationAddress(model)
        }
        // The chosen address is bound as the pickup point, with destination, stops and points all
        // null.
        blockView.bindAddressModel(
            AddressBlockModel(
                pickUpPointAddress = destinationOrStopAddress,
                destinationAddress = null,
                stopsAddresses = null,
                destinationPoints = null,
                isDestinationPickedUpManually = false,
            )
        )
    }
}
