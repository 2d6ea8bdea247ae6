package app.goal.state

/**
 * Plain class rather than data class, so equality is by reference.
 */
class LoyaltyGoalRequest(
    val goalId: String,
    val isActive: Boolean,
    val isCompleted: Boolean?,
    val progress: Int?,
    val reward: Int?
)
