/*
 * Holds a ResendStatus together with the allowNextCodeAfter Int value.
 */
package signing

data class ResendResponse(
    val allowNextCodeAfter: Int,
    val status: ResendStatus
)
