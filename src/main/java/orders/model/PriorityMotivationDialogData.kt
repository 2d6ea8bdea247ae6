package orders.model

/**
 * Plain payload; targetSum and currentSum are Ints with no range checks here.
 */
data class PriorityMotivationDialogData(
    val title: String,
    val message: String,
    val targetSum: Int,
    val currentSum: Int,
)
