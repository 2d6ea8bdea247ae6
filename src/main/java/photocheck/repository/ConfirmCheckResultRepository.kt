package photocheck.repository

/**
 * Tells the server that the driver has received a photo check's result (the app socket's
 * photo check result message, photocheck.feature.PhotoCheckResultSocketHandler).
 */
interface ConfirmCheckResultRepository {
    fun confirm(checkId: String): lj.a_2
}
