/*
 * Holds one ApiClient as a Java-visible field; whatever variant is, the init block stores the
 * client it was given.
 */
package activeorder.data

import app.store.ApiClient

internal class ActiveOrderHolder(
    activeOrderRepository: ApiClient,
    variant: Int
) {
    @JvmField
    val activeOrderRepository: ApiClient

    init {
        if (variant != 1) {
            this.activeOrderRepository = activeOrderRepository
        } else {
            this.activeOrderRepository = activeOrderRepository
        }
    }
}
