/*
 * Display data for the paid-waiting timer: title, price, an optional formatted count, and the
 * current and maximum progress values.
 */
package ride.order.state

data class PaidWaitTimerModel(
    val title: String,
    val paidWaitPrice: Int,
    val countFormatted: String?,
    val progressCurrentValue: Float,
    val progressMaxValue: Float,
)
