/*
 * Analytics events for loyalty goals. Each subclass passes a fixed event name and an attribute map
 * built from its constructor arguments up to Event.
 */
package app.loyalty.goal

import analytics4.Event2 as Event
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

sealed class DormeTixEvent(name: String, attributes: Map<String, Any?>) : Event(name, attributes) {
    /**
     * Attribute keys are camelCase, and goalType is stored as the enum value itself rather than as
     * a string.
     */
    class GoalReceivedEvent(
        featureToggleValue: Boolean,
        goalId: String,
        goalType: GoalDetails.GoalType,
        weeklyGoalFeatureToggleValue: Boolean,
        weeklyGoalExists: Boolean
    ) : DormeTixEvent(
        "DormeTixDetails – Goal Received",
        mapOf(
            "featureToggleValue" to featureToggleValue,
            "goalId" to goalId,
            "goalType" to goalType,
            "weeklyGoalFeatureToggleValue" to weeklyGoalFeatureToggleValue,
            "weeklyGoalExists" to weeklyGoalExists
        )
    )

    /**
     * Unlike GoalReceivedEvent, this event uses snake_case attribute keys.
     */
    class GoalHideEvent(
        goalId: String,
        weeklyGoalFeatureToggleValue: Boolean,
        hideGoalStatus: String
    ) : DormeTixEvent(
        "DormeTixDetails – HideGoal - State",
        mapOf(
            "goal_id" to goalId,
            "weekly_goal_feature_toggle_value" to weeklyGoalFeatureToggleValue,
            "hide_goal_status" to hideGoalStatus
        )
    )
}
