/*
 * Lists the three outcomes that a ResendResponse can report.
 */
package signing

enum class ResendStatus {
    SUCCESS,
    ALREADY_SENT,
    MAX_ATTEMPTS_REACHED
}
