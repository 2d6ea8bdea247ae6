/*
 * Gives the two outcomes of a SigningResult: success or validation error.
 */
package signing

enum class SigningStatus {
    SUCCESS,
    VALIDATION_ERROR
}
