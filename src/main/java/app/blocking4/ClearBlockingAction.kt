/*
 * Each invocation calls FilterController.clearSelection and does nothing else.
 */
package app.blocking4

import app.filter.FilterController

class ClearBlockingAction(
    private val blockingDataRepository: FilterController
) : BlockingResetAction {

    override fun invoke() {
        blockingDataRepository.clearSelection()
    }
}
