package accountmodel

/** What an account status update asks for (errorlog.CallbackDispatcher kind 8). */
sealed class AccountAction {
    /** Nothing to apply. */
    object None : AccountAction()

    /** Apply the status; a failure is reported. */
    object Apply : AccountAction()

    /** Apply the status that comes with its data; a failure is reported. */
    class ApplyWithData : AccountAction()

    /** Apply the status; a failure is ignored. */
    object ApplyOptionally : AccountAction()
}
