/*
 * Implements BlockingStateSupplier by returning the FilterController's observeSelection stream on
 * each invocation; the supplier keeps no state of its own.
 */
package app.blocking4

import app.filter.FilterController
import blocking.BlockingData
import io.reactivex.Observable

class BlockingStateSupplierImpl(
    private val blockingDataRepository: FilterController
) : BlockingStateSupplier {

    override fun invoke(): Observable<BlockingData> {
        return blockingDataRepository.observeSelection()
    }
}
