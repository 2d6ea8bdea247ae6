/*
 * Adapts SetActiveOrderLoadingStateUseCase to a (Boolean) -> Unit function that forwards each
 * value to execute.
 */
package activeorder.ui

import app.usecase.SetActiveOrderLoadingStateUseCase

class LoadingStateSetter(private val receiver: SetActiveOrderLoadingStateUseCase) : (Boolean) -> Unit {
    override fun invoke(loadingState: Boolean) {
        receiver.execute(loadingState)
    }
}
