/*
 * Holds a SigningStatus together with its accompanying message string.
 */
package signing

data class SigningResult(
    val message: String,
    val status: SigningStatus
)
