/*
 * Per-item delivery states, each a data class keyed by a delivery item id; all five pass the same
 * code "OW" to their parent.
 */
package app.delivery.ui

/**
 * The id parameter is not kept here, so each subclass stores its own copy as a data-class property
 * that its `equals` uses.
 */
sealed class DeliveryItemStatus(
    deliveryItemId: String,
    override val statusCode: String,
) : OrderStatus2() {

    data class InQueue(
        val deliveryItemId: String,
    ) : DeliveryItemStatus(deliveryItemId, "OW")

    data class OnWay(
        val deliveryItemId: String,
    ) : DeliveryItemStatus(deliveryItemId, "OW")

    data class Arrived(
        val deliveryItemId: String,
    ) : DeliveryItemStatus(deliveryItemId, "OW")

    data class Delivered(
        val deliveryItemId: String,
    ) : DeliveryItemStatus(deliveryItemId, "OW")

    data class Canceled(
        val deliveryItemId: String,
    ) : DeliveryItemStatus(deliveryItemId, "OW")

}
