/*
 * Holds a title, a message, and target and current sums as Java-visible fields.
 */
package orders.model

data class PriorityMotivationDialogData(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val targetSum: Int,
    @JvmField val currentSum: Int,
)
