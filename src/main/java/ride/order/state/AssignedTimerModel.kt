/*
 * Holds a timer's title resource, an optional formatted count, and two display flags.
 */
package ride.order.state

data class AssignedTimerModel(
        val titleRes: Int,
        val countFormatted: String?,
        val hoursInDeferredFormat: Boolean,
        val isPreOrder: Boolean
)
