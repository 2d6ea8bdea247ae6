package app.goal.state

/**
 * Plain class rather than data class, so equality is by reference.
 * The goal screen's launch arguments: DormeTixFragment builds it from the launch bundle (ids and the
 * push/new flags), DormeTixViewModel reads the ids, and the progress analytics read the other four.
 */
class LoyaltyGoalRequest(
    val goalId: String,
    val isActive: Boolean = false,
    val isCompleted: Boolean? = null,
    val progress: Int? = null,
    val reward: Int? = null,
    val profileId: String? = null,
    val partnerId: String? = null,
    val isOpenedFromPush: Boolean = false,
    val isNew: Boolean = false
)
