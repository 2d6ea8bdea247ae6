package app.usecase

/** Sets whether the active order screen shows its loading state. */
interface SetActiveOrderLoadingStateUseCase {
    fun execute(loadingState: Boolean)
}
