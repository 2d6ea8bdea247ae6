/*
 * Stages of a delivery; DeliveryStatusModel carries one, or null, as deliveryStatus.
 */
package app.model2

enum class DeliveryStatus {
    ASSIGNED,
    READY_TO_COLLECT,
    ON_WAY,
    READY_TO_COMPLETE,
    MAKE_REFUND,
    MAKE_REFUND_COMPLETE
}
