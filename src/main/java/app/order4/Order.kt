/*
 * Describes a full order and carries it across an Android Parcel. writeToParcel emits the fields
 * in constructor order: lists as a count followed by their items, enums as constant names, and
 * nullable values behind an int marker of 0 or 1. createFromParcel consumes them in exactly that
 * order, so any field added or moved must change both methods together. collectAddresses builds
 * the route list, pickup first and then destinations, and the member overload can drop addresses
 * already marked completed.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable
import app.order3.OrderRejectReason
import app.order3.OrderStatus2
import app.parcel.ParcelableListWriter
import delivery2.DeliveryDetails
import ru.zennomex.driver.api.data.ParcelableListHelper
import java.util.ArrayList
import route.RouteTarget

/**
 * Подробная информация о заказе
 */
data class Order(
    /** Код заказа */
    val id: String,
    /** Подробная информация о деталях заказа */
    val details: OrderDetails,
    /** Информация о месте подачи и все, что с этим связано */
    val pickupInfo: RiderPickupInfo,
    /** Статус заказа */
    val status: OrderStatus2,
    /** Адрес места подачи */
    val collectionAddress: Address,
    /** Адреса назначения. Может быть null. */
    val destinations: List<Address>,
    val rider: Rider,
    /** Доступные статусы, в которые можно перейти */
    val availableStatuses: List<OrderStatus2>,
    /** Причины отклонения заказа */
    val availableRejectReasons: List<OrderRejectReason>,
    /** Таксометр подачи */
    val pickUpTaximeter: PickUpTaximeter?,
    /** Доступен ли чат с поддержкой */
    val isSupportChatAvailable: Boolean?,
    /** Подробная инфомация про заказ доставки */
    val deliveryDetails: DeliveryDetails,
    /** Доступен ли заказ для выставления предложения о перевозке */
    val isFreightContractAvailable: Boolean,
    /** Информация о бусте поездки */
    val rideBooster: RideBooster?
) : Parcelable, RouteTarget {
    /**
     * Each nested object writes itself inline, so the stream has no per-field tags and only
     * position identifies each field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        details.writeToParcel(parcel, flags)
        pickupInfo.writeToParcel(parcel, flags)
        parcel.writeString(status.name)
        collectionAddress.writeToParcel(parcel, flags)
        // The reader first takes an int count and then that many Address records, so destinations
        // must go out as its size followed by each item in list order.
        for (item in ParcelableListWriter.writeSizeAndIterate(destinations, parcel)) {
            item.writeToParcel(parcel, flags)
        }
        rider.writeToParcel(parcel, flags)
        // Statuses go out as names; createFromParcel turns each back with OrderStatus2.valueOf,
        // which throws for a name with no constant.
        for (item in ParcelableListWriter.writeSizeAndIterate(availableStatuses, parcel)) {
            parcel.writeString(item.name)
        }
        for (item in ParcelableListWriter.writeSizeAndIterate(availableRejectReasons, parcel)) {
            item.writeToParcel(parcel, flags)
        }
        // Marker 0 means no taximeter; marker 1 is followed by the taximeter's own fields.
        when (pickUpTaximeter) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                pickUpTaximeter.writeToParcel(parcel, flags)
            }
        }
        // Encodes three states: null gives 0, true gives 1 then 1, false gives 1 then 0.
        when (isSupportChatAvailable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(
                    if (isSupportChatAvailable) 1 else 0
                )
            }
        }
        deliveryDetails.writeToParcel(parcel, flags)
        // Non-null, so it is a single int with no presence marker.
        parcel.writeInt(if (isFreightContractAvailable) 1 else 0)
        when (rideBooster) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                rideBooster.writeToParcel(parcel, flags)
            }
        }
    }

    /** What may be done with the order (activeorder.ui.OrderStatusConsumer reads it). */
    @JvmField val options = Options()

    /** The API sends no flag for it, so every order can be opened. */
    class Options(@JvmField val canBeOpened: Boolean = true)

    /** The addresses in route order; focused keeps only those not completed yet. */
    fun collectAddresses(focused: Boolean = false): List<Address> =
        collectAddresses(this).filter { !focused || it.completed != true }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Besides creating orders from parcels, this companion holds the static address helper that
     * the member collectAddresses calls.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * Builds a new list on each call: the pickup address first unless excluded, then all
         * destinations unless skipped. With the defaults and two destinations it returns three
         * entries; with includeCollectionAddress false and skipDestinations true it returns an
         * empty list. The member overload uses the defaults and, when focused, drops addresses
         * whose completed is true, keeping those with false or null.
         */
        fun collectAddresses(
            order: Order,
            includeCollectionAddress: Boolean = true,
            skipDestinations: Boolean = false
        ): List<Address> {
            val addresses = ArrayList<Address>()
            if (includeCollectionAddress) {
                addresses.add(order.collectionAddress)
            }
            if (!skipDestinations) {
                if (order.destinations?.isEmpty() == false) {
                    addresses.addAll(order.destinations)
                }
            }
            return addresses
        }

        override fun createFromParcel(parcel: Parcel): Order {
            val id = parcel.readString()!!
            val details = OrderDetails.CREATOR.createFromParcel(parcel)
            val pickupInfo = RiderPickupInfo.CREATOR.createFromParcel(parcel)
            val status = OrderStatus2.valueOf(parcel.readString()!!)
            val collectionAddress = Address.CREATOR.createFromParcel(parcel)
            // The count written before the items sizes the list and bounds the loop below.
            val destinationsCount = parcel.readInt()
            val destinations = ArrayList<Address>(destinationsCount)
            var destinationIndex = 0
            // The loop depends on addCreatedItem returning the updated index and stops only when
            // that index equals the count.
            while (destinationIndex != destinationsCount) {
                destinationIndex = ParcelableListHelper.addCreatedItem(Address.CREATOR, parcel, destinations, destinationIndex, 1)
            }
            val rider = Rider.CREATOR.createFromParcel(parcel)
            val availableStatusesCount = parcel.readInt()
            val availableStatuses = ArrayList<OrderStatus2>(availableStatusesCount)
            var statusIndex = 0
            while (statusIndex != availableStatusesCount) {
                // Here the index is advanced in the loop itself, because each status is a plain
                // name read rather than a helper call.
                availableStatuses.add(OrderStatus2.valueOf(parcel.readString()!!))
                statusIndex++
            }
            val rejectReasonsCount = parcel.readInt()
            val availableRejectReasons = ArrayList<OrderRejectReason>(rejectReasonsCount)
            var rejectReasonIndex = 0
            while (rejectReasonIndex != rejectReasonsCount) {
                rejectReasonIndex = ParcelableListHelper.addCreatedItem(
                    OrderRejectReason.CREATOR, parcel, availableRejectReasons, rejectReasonIndex, 1
                )
            }
            // Each marker is read before the data it guards, mirroring the write side.
            val pickUpTaximeter =
                if (parcel.readInt() == 0) null else PickUpTaximeter.CREATOR.createFromParcel(parcel)
            // A 0 marker gives null; otherwise the next int is the value, with any non-zero
            // meaning true.
            val isSupportChatAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val deliveryDetails = DeliveryDetails.CREATOR.createFromParcel(parcel)
            val isFreightContractAvailable = parcel.readInt() != 0
            // The test is the reverse of the others but equivalent for the 0 and 1 markers the
            // writer emits.
            val rideBooster = if (parcel.readInt() != 0) RideBooster.CREATOR.createFromParcel(parcel) else null
            // options is not in the parcel, so the rebuilt order gets a fresh Options with
            // canBeOpened true; because it is declared in the body, it also takes no part in
            // equals, hashCode or copy.
            return Order(
                id,
                details,
                pickupInfo,
                status,
                collectionAddress,
                destinations,
                rider,
                availableStatuses,
                availableRejectReasons,
                pickUpTaximeter,
                isSupportChatAvailable,
                deliveryDetails,
                isFreightContractAvailable,
                rideBooster
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
