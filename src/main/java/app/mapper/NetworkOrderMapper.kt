/*
 * Turns a network B2C order into the app's DeliveryInfoB2C model, rebuilding every waypoint and
 * delivery item and translating each network enum into its app counterpart. Mapping is all or
 * nothing: checkNotNull and error both throw IllegalStateException, so one missing required field
 * in any waypoint or item aborts the whole order. Both lists are mapped with map, which keeps
 * their order and size.
 */
package app.mapper

import app.contact.DeliveryItemStatus as NetworkDeliveryItemStatus
import app.contact.DeliveryItemType as NetworkDeliveryItemType
import app.contact.DeliveryInfo2 as NetworkOrder
import app.contact.WaypointType as NetworkWaypointType
import app.waypoint.Address as Address2
import app.waypoint.Contact
import app.waypoint.DeliveryInfoB2C
import app.waypoint.DeliveryItem as DeliveryItem2
import app.waypoint.Location as Location2
import app.waypoint.Waypoint2

/**
 * Implementing Function1 lets the mapper be called as mapper(order) or passed where a
 * (NetworkOrder) -> DeliveryInfoB2C is expected.
 */
public class NetworkOrderMapper : Function1<NetworkOrder, DeliveryInfoB2C> {
    override fun invoke(network: NetworkOrder): DeliveryInfoB2C {
        // At the top level publicId, waypoints and deliveryItems are required, externalNumber and
        // comment pass through as nullable, and a missing tariff becomes 0. Each waypoint needs
        // id, type, address with a name, and isDoorToDoor. location and contact may be null, but
        // when present they need a name and a phone respectively, or the whole order fails.
        val deliveryInfo = DeliveryInfoB2C(
                publicId = checkNotNull(network.publicId) { "[publicId] is null." },
                externalNumber = network.externalNumber,
                waypoints = checkNotNull(network.waypoints) { "[waypoints] is null." }.map { waypoint ->
                    Waypoint2(
                            id = checkNotNull(waypoint.id) { "[id] is null." },
                            type = when (checkNotNull(waypoint.type) { "[type] is null." }) {
                                // This when has no else branch, so it must list every
                                // NetworkWaypointType constant. Adding a constant on the network
                                // side stops compilation here until a branch is added.
                                NetworkWaypointType.SOURCE -> app.waypoint.WaypointType.SOURCE
                                NetworkWaypointType.DESTINATION -> app.waypoint.WaypointType.DESTINATION
                                NetworkWaypointType.RETURN -> app.waypoint.WaypointType.RETURN
                            },
                            address = waypoint.address?.let { address ->
                                Address2(
                                        name = checkNotNull(address.name) { "[name] is null." },
                                        flat = address.flat,
                                        entrance = address.entrance,
                                        entranceCode = address.entranceCode,
                                        floor = address.floor,
                                        latitude = address.latitude,
                                        longitude = address.longitude
                                )
                            } ?: error("[address] is null."),
                            location = waypoint.location?.let { location ->
                                Location2(
                                        name = checkNotNull(location.name) { "[name] is null." },
                                        description = location.description,
                                        logoUrl = location.logoUrl,
                                        photoUrl = location.photoUrl
                                )
                            },
                            contact = waypoint.contact?.let { contact ->
                                Contact(
                                        phone = checkNotNull(contact.phone) { "[phone] is null." },
                                        name = contact.name
                                )
                            },
                            comment = waypoint.comment,
                            confirmationCode = waypoint.confirmationCode,
                            clientConfirmationCode = waypoint.clientConfirmationCode,
                            isDoorToDoor = waypoint.isDoorToDoor ?: error("[isDoorToDoor] is null."),
                            whatToPickUp = waypoint.whatToPickUp
                    )
                },
                deliveryItems = checkNotNull(network.deliveryItems) { "[deliveryItems] is null." }.map { item ->
                    DeliveryItem2(
                            id = checkNotNull(item.id) { "[id] is null." },
                            status = when (checkNotNull(item.status) { "[status] is null." }) {
                                // Statuses map one to one by name. Like the waypoint type, this
                                // exhaustive when fails to compile if NetworkDeliveryItemStatus
                                // gains a constant, and a null status throws before the when runs.
                                NetworkDeliveryItemStatus.IN_QUEUE -> app.waypoint.DeliveryItemStatus.IN_QUEUE
                                NetworkDeliveryItemStatus.ON_WAY -> app.waypoint.DeliveryItemStatus.ON_WAY
                                NetworkDeliveryItemStatus.ARRIVED -> app.waypoint.DeliveryItemStatus.ARRIVED
                                NetworkDeliveryItemStatus.CANCELED -> app.waypoint.DeliveryItemStatus.CANCELED
                                NetworkDeliveryItemStatus.DELIVERED -> app.waypoint.DeliveryItemStatus.DELIVERED
                            },
                            sourceId = checkNotNull(item.sourceId) { "[sourceId] is null." },
                            destinationId = checkNotNull(item.destinationId) { "[destinationId] is null." },
                            returnId = item.returnId,
                            number = item.number,
                            type = when (checkNotNull(item.type) { "[type] is null." }) {
                                // Item type maps one to one by name, and a null type throws. By
                                // contrast, isReturnOnlyThroughCallCenter defaults to false, while
                                // returnId, number, weight and price are copied unchanged, nulls
                                // included.
                                NetworkDeliveryItemType.UNKNOWN -> app.waypoint.DeliveryItemType.UNKNOWN
                                NetworkDeliveryItemType.READY_FOOD -> app.waypoint.DeliveryItemType.READY_FOOD
                                NetworkDeliveryItemType.PRODUCTS -> app.waypoint.DeliveryItemType.PRODUCTS
                                NetworkDeliveryItemType.BOX -> app.waypoint.DeliveryItemType.BOX
                            },
                            weight = item.weight,
                            price = item.price,
                            isReturnOnlyThroughCallCenter = item.isReturnOnlyThroughCallCenter ?: false
                    )
                },
                tariff = network.tariff
                    ?: 0,
                comment = network.comment
        )

        return deliveryInfo
    }
}
