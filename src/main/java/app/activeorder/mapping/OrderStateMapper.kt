/*
 * Builds the display state of an active order's bottom sheet from ActiveOrder: the address block
 * with pickup, stops and destination, the peek state with its sheet type, and the list of ride
 * options. B2C delivery orders take their addresses from deliveryInfoB2C; other orders take them
 * from collectionAddress and destinations. buildOrderState and buildAddressState both call
 * buildDestination, so the destination shown and the one compared come from the same place.
 * buildAddressState compares its result with the previous model to decide whether the sheet opens
 * in full view.
 */
package app.activeorder.mapping

import app.badges.OrderOption
import app.definition.findReturnStep
import app.definition.findSourceStep
import app.model2.AddressBlockData
import app.model2.AddressBlockDataAddress
import app.model2.AddressPointType
import app.model2.BlockType
import app.model2.BottomSheetPeekData
import app.model2.OrderDetailsBottomSheetModel
import app.model2.OrderOptionsBlockData
import app.model2.SearchMode
import app.order3.OrderStatus2
import app.order4.ActiveOrder
import app.order4.RideOption
import app.ui.util.UiHelpers
import app.waypoint.DeliveryItemStatus
import extensions.isOneOf
import kotlinx.coroutines.m
import kotlinx.coroutines.o
import logging.Logger2
import resources2.StringResolver
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

fun buildOrderState(activeOrder: ActiveOrder, stringResolver: StringResolver, isEditable: Boolean): AddressBlockData {
    val searchMode = SearchMode.ADDRESS
    val order = activeOrder.order
    val orderDetails = order.details
    val deliveryInfoB2C = orderDetails.deliveryInfoB2C
    val deliveryInfo = deliveryInfoB2C?.let {
        // During MAKE_REFUND the findReturnStep result is preferred, with findSourceStep as the
        // fallback when it yields null. In every other status only findSourceStep is used.
        if (order.status == OrderStatus2.MAKE_REFUND) it.findReturnStep() ?: it.findSourceStep() else it.findSourceStep()
    }
    // B2C orders name the pickup after the chosen delivery step's address; other orders use the
    // collection address text.
    val blockSourceName = if (orderDetails.isB2cDelivery) deliveryInfo?.address?.name
    else order.collectionAddress.addressInfo.addressText
    // A null or blank name drops the whole pickup block, so a B2C order without a matching step
    // gets no pickupAddress.
    val sourceAddress = if (blockSourceName.isNullOrBlank()) null else
        AddressBlockDataAddress(
            name = blockSourceName,
            addressType = AddressPointType.DEFAULT,
            comment = if (orderDetails.isB2cDelivery) deliveryInfo?.comment else
                order.collectionAddress.comment?.takeIf { it.isNotBlank() },
            entrance = if (orderDetails.isB2cDelivery) deliveryInfo?.address?.entrance else
                order.collectionAddress.entrance?.toString(),
            addressTextColor = if (isStopEditable(activeOrder, isEditable)) TextColor.DISABLED else TextColor.PRIMARY_1,
            iconTintColorRes = if (isStopEditable(activeOrder, isEditable)) R.color.wilhelm_icons_inactive else R.color.wilhelm_icons_primary_1
        )
    // The copy lets the last element be removed without changing order.destinations itself.
    val destinations = order.destinations.toMutableList()

    // Последнее значение в destinations - это точка назначения, поэтому ее убираем
    if (destinations.isNotEmpty()) {
        // With three destinations, two remain as stops; with one destination, the list becomes
        // empty.
        destinations.removeAt(destinations.lastIndex)
    }
    // An empty stop list is reported as null rather than as an empty list.
    val mappedStopList = if (destinations.isNotEmpty()) destinations.map { destination ->
        val isCompleted = isEditable && destination.completed == true
        return@map AddressBlockDataAddress(
            name = destination.addressInfo.addressText,
            comment = destination.comment,
            entrance = destination.entrance?.toString(),
            addressTextColor = if (isCompleted) TextColor.DISABLED else TextColor.PRIMARY_1,
            iconTintColorRes = if (isCompleted) R.color.wilhelm_icons_inactive else R.color.wilhelm_icons_primary_1,
            completed = destination.completed
        )
    } else null

    val destinationAddressData = buildDestination(activeOrder, stringResolver)
    val deliveryItemStatuses = orderDetails.deliveryInfoB2C?.deliveryItems
    // Queued items are counted only when there are at least two items. Three items with two
    // IN_QUEUE give 2; a single queued item gives 0.
    val deliveryItemCount = if (deliveryItemStatuses != null && deliveryItemStatuses.size >= 2) {
        deliveryItemStatuses.filter { it.status == DeliveryItemStatus.IN_QUEUE }.size
    } else 0
    // Maps the order status onto the model's status enum. MAKE_REFUND is shown as ON_WAY, and
    // unlisted statuses become UNKNOWN.
    val status = when (order.status) {
        OrderStatus2.ASSIGNED -> app.model2.OrderStatus2.ASSIGNED
        OrderStatus2.READY_FOR_COLLECTION -> app.model2.OrderStatus2.READY_FOR_COLLECTION
        OrderStatus2.ON_WAY, OrderStatus2.MAKE_REFUND -> app.model2.OrderStatus2.ON_WAY
        else -> app.model2.OrderStatus2.UNKNOWN
    }
    return AddressBlockData(
        blockVisibility = searchMode,
        pickupAddress = sourceAddress,
        stopsAddresses = mappedStopList,
        destinationAddress = destinationAddressData,
        destinationInQueuePointsCount = deliveryItemCount,
        status = status,
        isNavigatorEnabled = isEditable
    )
}

fun buildAddressState(
    activeOrder: ActiveOrder,
    model: OrderDetailsBottomSheetModel?,
    stringResolver: StringResolver
): BottomSheetPeekData {

    val order = activeOrder.order
    val status = order.status
    val isPaidWaitingOn = activeOrder.orderTaximeter?.isPaidWaitingOn ?: false

    val destinationCompletedStatus = order.details
        .deliveryInfoB2C?.let { UiHelpers.findFirstActiveOrder(it) }?.status

    // Branches are tested in order and the first match wins, so ASSIGNED always gives
    // PICKUP_ADDRESS whatever the other flags are.
    val bottomSheetState = when {
        status == OrderStatus2.ASSIGNED -> BlockType.PICKUP_ADDRESS

        // A refund without paid waiting shows the refund pickup block; with paid waiting it falls
        // through to HEADER at a later branch.
        status == OrderStatus2.MAKE_REFUND && isPaidWaitingOn.not() -> BlockType.MAKE_REFUND_DELIVERY_PICKUP_ADDRESS

        status == OrderStatus2.READY_FOR_COLLECTION -> BlockType.HEADER

        (status.o() && isPaidWaitingOn) ||
                (destinationCompletedStatus != null && destinationCompletedStatus.m()) ->
            BlockType.HEADER

        status == OrderStatus2.MAKE_REFUND && isPaidWaitingOn -> BlockType.HEADER

        // Reached only when none of the HEADER branches above matched, so the stored delivery
        // status here is null, IN_QUEUE or ON_WAY.
        status.o() && isPaidWaitingOn.not() &&
                (destinationCompletedStatus == null ||
                        destinationCompletedStatus.isOneOf(
                            DeliveryItemStatus.IN_QUEUE,
                            DeliveryItemStatus.ON_WAY
                        )) -> {

            // The previous model is consulted only when the order has no destinations; otherwise d
            // is null and the result is DESTINATION_ADDRESS.
            val d = model?.takeIf { order.destinations.isEmpty() }?.addressBlockData

            when {
                d?.blockVisibility == SearchMode.SEARCH -> BlockType.ASK_PASSENGER
                else -> BlockType.DESTINATION_ADDRESS
            }
        }

        else -> BlockType.HEADER
    }

    val lastSheetState = model?.bottomSheetPeekData?.type
    // With no previous model, lastSheetState is null and differs from the non-null new type, so
    // isFullView is true. It is also true when the previous destination differs from a freshly
    // built one.
    val isFullView = lastSheetState != bottomSheetState ||
            model?.addressBlockData?.destinationAddress != buildDestination(activeOrder, stringResolver)
    return BottomSheetPeekData(bottomSheetState, isFullView)
}

fun buildDestination(activeOrder: ActiveOrder, stringResolver: StringResolver): AddressBlockDataAddress? {
    Logger2.log("order.details.isDestinationByRequest: ${activeOrder.order.details.isDestinationByRequest}")
    val order = activeOrder.order
    val orderDetails = order.details
    val deliveryInfoB2C = orderDetails.deliveryInfoB2C
    // This is the destinationId of the item chosen by findFirstActiveOrder; it is null when there
    // is no B2C info.
    val deliveryInfo = deliveryInfoB2C?.let { UiHelpers.findFirstActiveOrder(it) }?.destinationId

    // For a B2C order in MAKE_REFUND the name is null, so the function returns null. For non-B2C
    // orders the checks run in this order: by-request text, first destination, hidden text.
    val destination = (if (orderDetails.isB2cDelivery) {
        if (order.status != OrderStatus2.MAKE_REFUND) {
            orderDetails.deliveryInfoB2C?.waypoints?.find { it.id == deliveryInfo }?.address?.name
        } else null

    } else {
        when {
            orderDetails.isDestinationByRequest -> stringResolver.getString(R.string.destination_by_request)
            order.destinations.isNotEmpty() -> order.destinations.first().addressInfo.addressText
            orderDetails.isDestinationHidden -> stringResolver.getString(R.string.destination_hidden)
            else -> null
        }
    }).takeUnless { it.isNullOrBlank() } ?: return null
    val destinations = order.destinations
    // By-request is checked first, so it yields ABSENT even for a B2C order.
    val addressType = when {
        orderDetails.isDestinationByRequest -> AddressPointType.ABSENT
        orderDetails.isB2cDelivery -> AddressPointType.DEFAULT
        // Uses the first destination's numeric addressType code; for example, 3 maps to AIRPORT
        // and any unlisted code maps to DEFAULT.
        destinations.isNotEmpty() -> when (destinations.first().addressInfo.addressType) {
            1 -> AddressPointType.CITY
            2 -> AddressPointType.STATION
            3 -> AddressPointType.AIRPORT
            4 -> AddressPointType.OUTSIDE
            50 -> AddressPointType.ABSENT
            else -> AddressPointType.DEFAULT
        }
        else -> AddressPointType.DEFAULT
    }
    val comment = if (orderDetails.isB2cDelivery) {
        if (order.status != OrderStatus2.MAKE_REFUND) {
            orderDetails.deliveryInfoB2C?.waypoints?.find { it.id == deliveryInfo }?.comment
        } else null
    } else {
        destinations.firstOrNull()?.comment
    }
    // Non-B2C entrances come from deliveryInfoC2C, which uses returnInfo during MAKE_REFUND and
    // destinationInfo otherwise. B2C refunds have no entrance.
    val entrance = if (orderDetails.isB2cDelivery) {
        if (order.status != OrderStatus2.MAKE_REFUND) {
            orderDetails.deliveryInfoB2C?.waypoints?.find { it.id == deliveryInfo }?.address?.entrance
        } else null
    } else {
        if (order.status == OrderStatus2.MAKE_REFUND) {
            orderDetails.deliveryInfoC2C?.returnInfo?.address?.entrance
        } else {
            orderDetails.deliveryInfoC2C?.destinationInfo?.address?.entrance
        }
    }
    return AddressBlockDataAddress(
        name = destination,
        addressType = addressType,
        comment = comment,
        entrance = entrance,
        addressTextColor = if (orderDetails.isDestinationHidden) TextColor.SECONDARY else TextColor.PRIMARY_1
    )
}

fun buildFeatures(activeOrder: ActiveOrder, stringResolver: StringResolver): OrderOptionsBlockData {
    val order = activeOrder.order
    val options = ArrayList<OrderOption>()

    order.details.run {
        // Each required service adds one option in list order, so duplicate services produce
        // duplicate options. Services not listed here add nothing.
        this.requiredServices.forEach { rideOptionName ->
            when (rideOptionName) {
                RideOption.ANIMAL -> options.add(OrderOption.AnimalOption())
                RideOption.BABY_SEAT -> options.add(OrderOption.BabySeatOption())
                RideOption.CONDITIONER -> options.add(OrderOption.ConditionerOption())
                RideOption.LUGGAGE -> options.add(OrderOption.LuggageOption())
                RideOption.MEETING -> options.add(OrderOption.MeetingOption())
                RideOption.NEED_CHECK -> options.add(OrderOption.NeedCheckOption())
                RideOption.NO_SMOKING -> options.add(OrderOption.NonSmokingDriverOption())
                RideOption.WILL_SMOKE -> options.add(OrderOption.SmokingRiderOption())
                RideOption.NEED_WIFI -> options.add(OrderOption.WifiOption())
                RideOption.YELLOW_REG_NUM -> options.add(OrderOption.DedicatedLaneOption())
                RideOption.SKI_TRANSPORTATION -> options.add(OrderOption.SkiTransportationOption())
                RideOption.D2D_DELIVERY -> options.add(OrderOption.D2dDeliveryOption())
                // Requires deliveryDetails.options to contain an entry named "HEAVY_LOAD";
                // otherwise first throws NoSuchElementException.
                RideOption.HEAVY_LOAD -> options.add(
                    OrderOption.HeavyLoadOption(
                        description = order.deliveryDetails.options.first { it.name == "HEAVY_LOAD" }.description
                    )
                )
                else -> {
                }
            }
        }
    }

    // The visibility flag is true whenever at least one option was added.
    return OrderOptionsBlockData(options.isNotEmpty(), options)

}

/**
 * Needs the flag set, a status other than NEW and more than one destination. With two destinations
 * and status ASSIGNED it is true; with one destination it is false.
 */
fun isStopEditable(activeOrder: ActiveOrder, editableFlag: Boolean): Boolean =
    editableFlag && activeOrder.order.status != OrderStatus2.NEW && activeOrder.order.destinations.size > 1
