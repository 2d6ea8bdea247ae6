/*
 * Adjusts the active-order bottom sheet's header and address block when the driver has to set the
 * destination by hand. mapAddressState first decides whether manual mode applies. It uses the
 * order status, the paid-waiting flag and the status of the first active delivery item. It then
 * derives a destination point type from the order details or from the last destination's code.
 * Only an ABSENT point goes further; any other type clears the SessionStore session and leaves the
 * sheet as it was. With no stored address the sheet switches to search and asks for one; with a
 * stored address it shows that address under a pin header.
 */
package app.activeorder.mapping

import app.model2.AddressBlockDataAddress
import app.model2.AddressPointType
import app.model2.HeaderBlockData
import app.model2.HeaderIconType
import app.model2.OrderDetailsBottomSheetModel
import app.model2.SearchMode
import app.order4.ActiveOrder
import app.permission.PermissionAvailability
import app.store.SessionStore
import app.waypoint.DeliveryItemStatus
import delivery.findFirstActiveOrder
import kotlinx.coroutines.a_2
import resources2.StringResolver
import ru.zennomex.driver.R

/**
 * The session store serves two roles: loadSession supplies an address for an order id, and
 * clearSession drops it once the destination type is known.
 */
class OrderAddressStateMapper(
    val resources: StringResolver,
    val isCityNavigatorEnabledUseCase: PermissionAvailability,
    val orderDestinationRepository: SessionStore,
) {
    fun mapAddressState(
        currentState: OrderDetailsBottomSheetModel,
        activeOrder: ActiveOrder,
    ): OrderDetailsBottomSheetModel {

        val order = activeOrder.order
        val status = order.status
        // A null taximeter counts as not paid waiting, since only a true flag passes the == true
        // check.
        val isPaidWaiting = activeOrder.orderTaximeter?.isPaidWaitingOn == true

        val idleInfoStatus = order.details.deliveryInfoB2C
            ?.findFirstActiveOrder()
            ?.status

        // Manual mode needs a_2.o(status) to hold and paid waiting to be off. It also needs either
        // no active delivery item or one that is IN_QUEUE or ON_WAY; for example, an ARRIVED item
        // returns the state unchanged.
        val isManualMode = a_2.o(status) && !isPaidWaiting &&
            (idleInfoStatus == null || listOf(
                DeliveryItemStatus.IN_QUEUE, DeliveryItemStatus.ON_WAY
            ).contains(idleInfoStatus))

        if (
            !isManualMode
        ) {
            return currentState
        }

        // Branch order matters: a by-request destination wins over B2C delivery, and a B2C
        // delivery is DEFAULT whatever its destinations are.
        val destinationPoint = when {
            order.details.isDestinationByRequest -> AddressPointType.ABSENT
            order.details.isB2cDelivery -> AddressPointType.DEFAULT
            // The last destination's address kind code decides the point type
            order.destinations.isNotEmpty() -> when (order.destinations.last().addressInfo.addressType) {
                3 -> AddressPointType.AIRPORT
                2 -> AddressPointType.STATION
                1 -> AddressPointType.CITY
                4 -> AddressPointType.OUTSIDE
                // Apart from the by-request flag, code 50 is the only way to reach ABSENT and the
                // manual address path; unlisted codes fall to DEFAULT.
                50 -> AddressPointType.ABSENT
                else -> AddressPointType.DEFAULT
            }

            else -> AddressPointType.DEFAULT
        }

        // Any type other than ABSENT means no hand-set address is needed, so the stored session is
        // dropped before the untouched sheet is returned.
        if (destinationPoint != AddressPointType.ABSENT) {
            orderDestinationRepository.clearSession()
            return currentState
        }

        return when (val address = orderDestinationRepository.loadSession(order.id)) {
            null -> {
                // Search is forced when the shown destination is missing or ABSENT, because a null
                // address makes addressType null. Otherwise the current visibility is kept.
                val visibility = if(currentState.addressBlockData.destinationAddress?.addressType.let { it == null || it == AddressPointType.ABSENT }) {
                    SearchMode.SEARCH
                } else {
                    currentState.addressBlockData.blockVisibility
                }

                // The ask-the-address header replaces the current header only in search mode.
                val header = if(visibility == SearchMode.SEARCH) {
                    HeaderBlockData(
                        title = resources.getString(R.string.activeorder_ask_the_address),
                        showIcon = false,
                        iconTint = R.color.wilhelm_icons_positive,
                        timer = "",
                        showTimer = false,
                    )
                } else {
                    currentState.headerBlockData
                }

                currentState.copy(
                    headerBlockData = header,
                    addressBlockData = currentState.addressBlockData.copy(
                        blockVisibility = visibility
                    )
                )
            }

            else -> {
                // A stored address always wins: the sheet shows it as PICKED_UP_MANUALLY in
                // ADDRESS mode under a pin header, whatever the previous visibility was.
                currentState.copy(
                    headerBlockData = HeaderBlockData(
                        title = resources.getString(R.string.activeorder_follow_to_address),
                        showIcon = true,
                        iconTint = R.color.wilhelm_icons_positive,
                        timer = "",
                        showTimer = false,
                        iconType = HeaderIconType.PIN
                    ),
                    addressBlockData = currentState.addressBlockData.copy(
                        blockVisibility = SearchMode.ADDRESS,
                        destinationAddress = AddressBlockDataAddress(
                            name = address.address,
                            addressType = AddressPointType.PICKED_UP_MANUALLY
                        )
                    )
                )
            }
        }
    }
}
