/*
 * Consumes BlockingData by passing each value straight to the FilterController's applyFilter,
 * adding no logic of its own.
 */
package app.blocking4

import app.filter.FilterController
import blocking.BlockingData

class BlockingDataSaver(
    private val repository: FilterController
) : BlockingDataConsumer {

    override fun invoke(data: BlockingData) {
        repository.applyFilter(data)
    }
}
