/*
 * Each invocation returns whatever FilterController.observeRefresh gives back, typed only as Any?.
 */
package app.blocking4

import app.filter.FilterController

class BlockingDetailsSupplier(private val blockingDataRepository: FilterController) : () -> Any? {
    override fun invoke(): Any? {
        return blockingDataRepository.observeRefresh()
    }
}
