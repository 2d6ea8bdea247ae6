package motivation

/** Tells the app that the driver's motivation points changed (after a finished or cancelled order). */
interface NotifyDriverMotivationChangedUseCase {
    fun execute()
}
