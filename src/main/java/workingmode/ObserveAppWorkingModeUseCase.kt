package workingmode

/**
 * The app's working mode, as BlockingDataRepository takes it (lazily). The repository calls nothing
 * on it yet, so it has no members.
 */
interface ObserveAppWorkingModeUseCase
