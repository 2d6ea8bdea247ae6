/*
 * Same as LoadingStateSetter: hands each Boolean to the receiver's execute and returns nothing.
 */
package activeorder.ui

import app.usecase.SetActiveOrderLoadingStateUseCase

class LoadingStateSetterCopy(private val receiver: SetActiveOrderLoadingStateUseCase) : (Boolean) -> Unit {
    override fun invoke(loadingState: Boolean) {
        receiver.execute(loadingState)
    }
}
