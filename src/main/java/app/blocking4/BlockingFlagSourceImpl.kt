/*
 * Implements BlockingFlagSource by returning the FilterController's observeLoading stream on every
 * invocation, unchanged.
 */
package app.blocking4

import app.filter.FilterController
import io.reactivex.Observable

class BlockingFlagSourceImpl(
    private val blockingDataRepository: FilterController
) : BlockingFlagSource {

    override fun invoke(): Observable<Boolean> {
        return blockingDataRepository.observeLoading()
    }
}
