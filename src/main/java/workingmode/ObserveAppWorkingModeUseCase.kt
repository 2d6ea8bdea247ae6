package workingmode

/**
 * The app's working mode, as BlockingDataRepository takes it (lazily): AppWorkingModeUseCase under the name the
 * repository's constructor gives it.
 */
interface ObserveAppWorkingModeUseCase : AppWorkingModeUseCase
