/*
 * Screen states: idle, enabled, disabled, loading with a loading state, or a finished result.
 */
package ride.order.state

import app.order.model.ActiveOrderLoadingState

sealed class ViewState {
    object Idle : ViewState()
    class Enabled(val value: Boolean) : ViewState()
    class Disabled(val value: Boolean) : ViewState()
    class Loading(val loadingState: ActiveOrderLoadingState) : ViewState()

    /**
     * The nested sealed Result lets callers match success and failure together as a single
     * ViewState branch.
     */
    sealed class Result : ViewState() {
        class Success(val value: ErrorState?) : Result()
        class Failure(throwable: Throwable?) : Result()
    }
}
