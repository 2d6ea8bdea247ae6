/*
 * Builds an AddressBlockModel from AddressBlockData and binds it to an AddressBlockView, using the
 * bottom sheet to format pickup and destination addresses and to reach resources. The when takes
 * the first matching case: an absent destination, a manually picked one, queued destination
 * points, or otherwise the full route with its stops. After binding, a manually picked destination
 * also gets an edit icon wired to the sheet's address search listener.
 */
package app.orderdetails

import androidx.core.content.ContextCompat
import app.model2.AddressBlockAddress
import app.model2.AddressBlockData
import app.model2.AddressBlockModel
import app.model2.AddressPointType
import app.model2.OrderStatus2
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

class AddressBlockBinder(
    private val model: AddressBlockData,
    private val sheet: OrderDetailsBottomSheetView,
) : (AddressBlockView) -> Unit {

    override fun invoke(blockView: AddressBlockView) {
        val blockModel = when {
            // Checked before the queue-count case, so an ABSENT destination ignores any queued
            // points and stops.
            model.destinationAddress?.addressType == AddressPointType.ABSENT ->
                AddressBlockModel(
                    pickUpPointAddress = sheet.buildPickupAddress(model),
                    destinationAddress = sheet.buildDestinationAddress(model),
                    destinationPoints = null,
                    stopsAddresses = null,
                    isDestinationPickedUpManually = false,
                )
            // Same shape as the absent case, differing only in the manual flag that later adds the
            // edit icon.
            model.destinationAddress?.addressType == AddressPointType.PICKED_UP_MANUALLY ->
                AddressBlockModel(
                    pickUpPointAddress = sheet.buildPickupAddress(model),
                    destinationAddress = sheet.buildDestinationAddress(model),
                    destinationPoints = null,
                    stopsAddresses = null,
                    isDestinationPickedUpManually = true,
                )
            // Stops are dropped here; the queue count replaces them as one summary line.
            model.destinationInQueuePointsCount > 0 -> {
                AddressBlockModel(
                    pickUpPointAddress = sheet.buildPickupAddress(model),
                    // The destination is shown only once the driver is on the way.
                    destinationAddress = if (model.status == OrderStatus2.ON_WAY) sheet.buildDestinationAddress(model) else null,
                    stopsAddresses = null,
                    destinationPoints = if (model.destinationInQueuePointsCount > 0) {
                        // Assigned or ready-for-collection orders use one plural resource; every
                        // other status uses the second one.
                        val queuePointsFormatId = when (model.status) {
                            OrderStatus2.ASSIGNED, OrderStatus2.READY_FOR_COLLECTION -> R.plurals.wilhelm_destination_way_points_when_status_assigned
                            else -> R.plurals.wilhelm_destination_way_points_when_another_statuses
                        }
                        // The count is passed twice, once to choose the plural form and once as
                        // the format argument, so 3 points gives the matching plural text with 3
                        // filled in.
                        val queuePointsCountName = sheet.resources.getQuantityString(
                            queuePointsFormatId,
                            model.destinationInQueuePointsCount,
                            model.destinationInQueuePointsCount
                        )
                        AddressBlockAddress(name = queuePointsCountName)
                    } else {
                        null
                    },
                    isDestinationPickedUpManually = false,
                )
            }
            else -> {
                AddressBlockModel(
                    pickUpPointAddress = sheet.buildPickupAddress(model),
                    destinationAddress = sheet.buildDestinationAddress(model),
                    stopsAddresses = model.stopsAddresses?.map {
                        AddressBlockAddress(
                            name = it.name,
                            comment = it.comment,
                            entrance = it.entrance,
                            textColor = it.addressTextColor ?: TextColor.PRIMARY_1,
                            colorResId = it.iconTintColorRes
                        )
                    },
                    destinationPoints = null,
                    isDestinationPickedUpManually = false,
                )
            }
        }
        blockView.bindAddressModel(blockModel)
        // Only the picked-up-manually branch sets this flag, so other cases never touch the
        // secondary icon or its listener here.
        if (blockModel.isDestinationPickedUpManually) {
            // A manually picked destination can be edited through the secondary icon.
            blockView.setDestinationSecondaryIcon(
                ContextCompat.getDrawable(blockView.context, R.drawable.wilhelm_edit)
                    ?.mutate()
                    ?.apply {
                        setTintList(ContextCompat.getColorStateList(blockView.context, R.color.wilhelm_icons_secondary_1))
                    }
            )
            blockView.onDestinationSecondaryIconClickListener = sheet.onAddressSearchClickListener
        }
    }
}
