package repository

import app.order4.Order

/** The active order kept on the device; null while the driver has none. */
interface ActiveOrderRepository {
    fun getCachedActiveOrder(): Order?
}
