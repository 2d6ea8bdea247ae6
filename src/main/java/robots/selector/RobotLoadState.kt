/*
 * Load phases: ready, loading, then a Result that is either success or failure.
 */
package robots.selector

sealed class RobotLoadState {
    object ReadyState : RobotLoadState()
    object LoadingState : RobotLoadState()

    sealed class Result : RobotLoadState() {
        object SuccessResult : Result()
        object FailureResult : Result()
    }
}
