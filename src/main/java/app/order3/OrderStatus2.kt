package app.order3

import app.util.ArrayUtils

/**
 * Order statuses. isActive is true unless ArrayUtils.contains finds the status among NEW,
 * COMPLETED, REJECT and CANCELED, and isInDelivery holds only for ON_WAY, READY_FOR_COLLECTION and
 * MAKE_REFUND.
 */
enum class OrderStatus2 {

    NEW,
    ASSIGNED,
    READY_FOR_COLLECTION,
    ON_WAY,
    HELP_DRIVER,
    REMOVE_HELP_DRIVER,
    ARRIVED,
    COMPLETED,
    REJECT,
    CANCELED,
    MAKE_REFUND;

    val isActive get() = !ArrayUtils.contains(this, arrayOf(NEW, COMPLETED, REJECT, CANCELED))

    val isInDelivery get() = this == ON_WAY || this == READY_FOR_COLLECTION || this == MAKE_REFUND
}
