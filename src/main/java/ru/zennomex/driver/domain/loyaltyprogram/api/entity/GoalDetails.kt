/*
 * Models a loyalty goal as immutable data: its steps, validity window and eligibility conditions,
 * with nested sealed classes and enums for each condition variant. Totals and completion are
 * computed once at construction from the step list.
 */
package ru.zennomex.driver.domain.loyaltyprogram.api.entity

import app.common.Money
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

data class GoalDetails(
    val goalSteps: List<GoalStep>,
    val startDate: Instant,
    val expirationDate: Instant,
    val canBeHidden: Boolean,
    val completionDays: List<String>,
    val rejectConditions: String?,
    val tariffs: String?,
    val workingInterval: WorkingInterval,
    val orderTypes: OrderTypes,
    val areaCondition: WorkingAreaCondition,
    val additionalConditions: List<AdditionalCondition>,
    val notes: List<String>,
    val goalType: GoalType,
    val weeklyGoal: WeeklyGoal?,
) {

    /**
     * Sums minor units across all steps; an empty step list gives a sum of zero.
     */
    val totalReward = Money(goalSteps.sumOf { it.reward.minorUnits })

    /**
     * Step values are widened to Long before summing so large Int targets can't overflow; two
     * steps of Int.MAX_VALUE give 4294967294.
     */
    val totalTargetValue = goalSteps.sumOf { it.targetValue.toLong() }
    val totalCurrentValue = goalSteps.sumOf { it.currentValue.toLong() }

    /**
     * Compares the summed totals, not each step, so a surplus on one step can offset a shortfall
     * on another; with no steps, 0 >= 0 makes the goal complete.
     */
    val isCompleted = totalCurrentValue >= totalTargetValue

    data class GoalStep(
        val reward: Money,
        val currentValue: Int,
        val targetValue: Int
    )

    sealed class WorkingInterval {
        object NotRestricted : WorkingInterval()

        sealed class Restricted : WorkingInterval() {
            object RoundTheClock : Restricted()

            data class Interval(val from: LocalTime, val to: LocalTime) : Restricted()
        }
    }

    enum class OrderTypes {
        URGENT_ORDERS,
        ALL_ORDERS,
        PRE_ORDERS
    }

    sealed class WorkingAreaCondition {
        object NoRestrictions : WorkingAreaCondition()

        data class OrderToAreaRelation(
            val relationType: OrderToAreaRelationType,
            val areas: List<Area>
        ) : WorkingAreaCondition()
    }

    data class Area(
        val title: String
    )

    enum class OrderToAreaRelationType {
        STARTS_WITHIN,
        ENDS_WITHIN,
        STARTS_OR_ENDS_WITHIN
    }

    data class AdditionalCondition(
        val iconUrl: String,
        val title: String,
        val description: String
    )

    sealed class GoalType {
        object RewardForRides : GoalType()

        data class PercentageForRides(
            val percentage: Int
        ) : GoalType()

        data class RewardForDistance(
            val distanceConditions: List<String>,
        ) : GoalType()
    }
}
