/*
 * Pairs a needToShow flag with a motivationPoints count.
 */
package app.feedback

data class StatusResponse(
    val needToShow: Boolean,
    val motivationPoints: Int
)
