package app.session

/**
 * Keeps the id of the SMS verification action in progress, which each emission of the action id
 * stream replaces (CallbackDispatcher's last case); null while there is none.
 */
class ActionLogger {
    @JvmField var smsVerificationActionId: String? = null
}
