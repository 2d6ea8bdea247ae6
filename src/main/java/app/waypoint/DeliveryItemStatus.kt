package app.waypoint

/**
 * Stored in parcels by constant name, so renaming a constant breaks reading.
 */
enum class DeliveryItemStatus {
    IN_QUEUE,
    ON_WAY,
    ARRIVED,
    DELIVERED,
    CANCELED;

    /** Not delivered or canceled yet. */
    fun isPending(): Boolean = this != DELIVERED && this != CANCELED
}
