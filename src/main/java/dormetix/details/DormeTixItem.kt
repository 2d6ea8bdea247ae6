/*
 * Models each row the goal details list can show as a sealed hierarchy of immutable data classes,
 * each reporting a fixed Type constant. The adapter turns that constant's ordinal into a view type
 * and back, and matches on the concrete classes to pick spacing. RewardItem is itself sealed, so
 * four reward shapes share one Type and one holder kind while keeping their own fields.
 */
package dormetix.details

import app.common.Money
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.WeeklyGoal

internal sealed class DormeTixItem {
    /**
     * Each subclass overrides this with a getter returning a constant, outside its data class
     * constructor, so it takes no part in equals, hashCode or toString.
     */
    abstract val type: Type

    data class Logo(val goalType: GoalDetails.GoalType) : DormeTixItem() {
        override val type get() = Type.LOGO
    }

    sealed class RewardItem : DormeTixItem() {
        /**
         * Overridden once here and inherited by all four reward variants.
         */
        override val type get() = Type.TOTAL_REWARD

        data class RewardForRides(val totalReward: Money, val targetValue: Long) : RewardItem()

        data class RewardForDistance(val totalReward: Money, val targetValue: Long) : RewardItem()

        data class PercentageForRides(val percentage: Int, val targetValue: Long) : RewardItem()

        /**
         * targetValue defaults to 0 when omitted, unlike the other reward variants, which require
         * it.
         */
        data class SimpleReward(val amountText: String, val description: String, val targetValue: Long = 0) : RewardItem()
    }

    data class Steps(val details: GoalDetails) : DormeTixItem() {
        override val type get() = Type.STEPS
    }

    data class WeeklyGoalStatus(val weeklyGoal: WeeklyGoal) : DormeTixItem() {
        override val type get() = Type.WEEKLY_GOAL_STATUS
    }

    data class HideGoal(val isInProgress: Boolean) : DormeTixItem() {
        override val type get() = Type.HIDE_GOAL
    }

    data class CompletionDays(val days: List<String>) : DormeTixItem() {
        override val type get() = Type.COMPLETION_DAYS
    }

    data class RejectConditions(val conditions: String) : DormeTixItem() {
        override val type get() = Type.REJECT_CONDITIONS
    }

    data class Tariffs(val tariffs: String) : DormeTixItem() {
        override val type get() = Type.TARIFFS
    }

    data class OrderTypes(val orderTypes: GoalDetails.OrderTypes) : DormeTixItem() {
        override val type get() = Type.ORDER_TYPES
    }

    /**
     * Holds only the Restricted variant of WorkingInterval, so this row can carry no other kind.
     */
    data class WorkingInterval(val workingInterval: GoalDetails.WorkingInterval.Restricted) : DormeTixItem() {
        override val type get() = Type.WORKING_INTERVAL
    }

    data class AreaCondition(val areaCondition: GoalDetails.WorkingAreaCondition.OrderToAreaRelation) : DormeTixItem() {
        override val type get() = Type.AREA_CONDITION
    }

    data class AdditionalCondition(val condition: GoalDetails.AdditionalCondition) : DormeTixItem() {
        override val type get() = Type.ADDITIONAL_CONDITION
    }

    data class SingleNote(val note: String) : DormeTixItem() {
        override val type get() = Type.SINGLE_NOTE
    }

    data class BulletedNotes(val notes: List<String>) : DormeTixItem() {
        override val type get() = Type.BULLETED_NOTES
    }

    data class DistanceConditions(val conditions: List<String>) : DormeTixItem() {
        override val type get() = Type.DISTANCE_CONDITIONS
    }

    /**
     * Declaration order fixes each ordinal and so each adapter view type; onCreateViewHolder
     * indexes values() with those ordinals.
     */
    internal enum class Type { LOGO, TOTAL_REWARD, STEPS, WEEKLY_GOAL_STATUS, HIDE_GOAL, COMPLETION_DAYS, REJECT_CONDITIONS, TARIFFS, ORDER_TYPES, WORKING_INTERVAL, AREA_CONDITION, ADDITIONAL_CONDITION, SINGLE_NOTE, BULLETED_NOTES, DISTANCE_CONDITIONS }
}
