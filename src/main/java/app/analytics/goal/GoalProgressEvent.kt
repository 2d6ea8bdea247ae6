package app.analytics.goal

import analytics4.Event2
import app.common.Money
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

/**
 * The personal goal's progress as the details screen received it (DormeTixViewModel's details
 * load), beside what the goal list showed when it opened the screen (the launch arguments'
 * active, completed, progress and reward). Keys in DormeTixEvent's camelCase.
 */
class GoalProgressEvent(
    goalId: String,
    isCompleted: Boolean,
    totalTargetValue: Long,
    totalCurrentValue: Long,
    totalReward: Money?,
    secondsLeft: Long,
    listIsActive: Boolean,
    listIsCompleted: Boolean?,
    listProgress: Int?,
    listReward: Int?,
    goalType: GoalDetails.GoalType?
) : Event2(
    "DormeTixDetails – Goal Progress",
    mapOf(
        "goalId" to goalId,
        "isCompleted" to isCompleted,
        "totalTargetValue" to totalTargetValue,
        "totalCurrentValue" to totalCurrentValue,
        "totalReward" to totalReward,
        "secondsLeft" to secondsLeft,
        "listIsActive" to listIsActive,
        "listIsCompleted" to listIsCompleted,
        "listProgress" to listProgress,
        "listReward" to listReward,
        "goalType" to goalType
    )
)
