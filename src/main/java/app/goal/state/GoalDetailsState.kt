/*
 * States of the goal details view. Only `Success` carries data, and `@JvmField` exposes
 * `goalDetails` as a plain Java field.
 */
package app.goal.state

import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

sealed class GoalDetailsState {
    object Hidden : GoalDetailsState()
    object Empty : GoalDetailsState()
    data class Success(
        @JvmField val goalDetails: GoalDetails,
        val isHideGoalInProgress: Boolean = false
    ) : GoalDetailsState()
}
