package app.security

import ru.zennomex.security.network.SubmitCode

/** The device security checks, and the sign-in that the security library signs and sends itself. */
interface SecurityApi {
    fun start()

    fun stop()

    fun warmUp(iAmTested: Boolean)

    /** One JSON snapshot of the checks, encrypted when needEncryptData is true. */
    fun collectDiagnostics(needEncryptData: Boolean): String

    /** Submits the SMS code; returns the server's JSON answer (null when the library has none). */
    fun driverAppLogin(code: SubmitCode, deviceToken: String): String?
}
