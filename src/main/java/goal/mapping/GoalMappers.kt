/*
 * Converts the API's goal details into the domain GoalDetails, including an optional weekly goal.
 * map walks the API object field by field: it turns enums into domain enums, seconds into
 * LocalTime and Instant values, and missing optional parts into explicit defaults. It hands the
 * goal type to the injected GoalTypeMapper. mapWeeklyGoal builds the nested weekly goal and runs
 * only when the feature flag reads true at mapping time. Several enum fields are asserted with !!,
 * so a null in any of them throws NullPointerException and no result is produced.
 */
package goal.mapping

import app.common.Money
import app.features4.FeatureFlags
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import ru.zennomex.api.v3.model.GoalAreaCondition
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoal
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalOrderRejectionCounter
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalOrderRejectionDescription
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalResult
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalStepsItem
import ru.zennomex.api.v3.model.GoalsDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.WeeklyGoal

/**
 * The mappers arrive through the constructor, so the goal type depends on which GoalTypeMapper is
 * injected. For example, RewardForRidesGoalTypeMapper always yields RewardForRides.
 */
internal class GoalMappers(
    @JvmField val features: FeatureFlags,
    @JvmField val goalWorkingTimeMapper: GoalWorkingTimeMapper,
    @JvmField val goalAreaConditionMapper: GoalAreaConditionMapper,
    @JvmField val apiToDomainGoalTypeMapper: GoalTypeMapper,
    @JvmField val weeklyGoalMapper: WeeklyGoalMapper
) {

    /**
     * The API goal details as the domain's (the body visibility.DispatchFunction kind 27 runs).
     * Rewards are truncated to whole minor units; startsAt/endsAt are epoch seconds.
     */
    fun map(apiGoalDetails: GoalsDetails): GoalDetails {
        // Every step reward is given the currency RUB, and the current and target values are
        // narrowed with toInt.
        val steps = apiGoalDetails.goalSteps.map {
            GoalDetails.GoalStep(Money(it.reward.toLong(), Money.Currency.RUB), it.currentValue.toInt(), it.targetValue.toInt())
        }
        val timeInterval = apiGoalDetails.timeInterval
        // Start and end are seconds of the day, so start 32400 and end 64800 give 09:00 to 18:00.
        // LocalTime.ofSecondOfDay throws DateTimeException outside 0..86399, so a value of 86400
        // fails here. An end earlier than the start is kept as given: 79200 to 21600 becomes 22:00
        // to 06:00 with no reordering.
        val interval = when {
            timeInterval == null -> GoalDetails.WorkingInterval.NotRestricted
            // Equal start and end (0 and 0, say) mean round-the-clock work.
            timeInterval.start == timeInterval.end -> GoalDetails.WorkingInterval.Restricted.RoundTheClock
            else -> GoalDetails.WorkingInterval.Restricted.Interval(
                LocalTime.ofSecondOfDay(timeInterval.start.toLong()),
                LocalTime.ofSecondOfDay(timeInterval.end.toLong())
            )
        }
        // preorders must be non-null or !! throws. The when covers all three API values, and
        // EXCLUDE_PREORDERS becomes URGENT_ORDERS.
        val orderTypes = when (apiGoalDetails.preorders!!) {
            GoalsDetails.PreordersEnum.ALL_ORDERS -> GoalDetails.OrderTypes.ALL_ORDERS
            GoalsDetails.PreordersEnum.ONLY_PREORDERS -> GoalDetails.OrderTypes.PRE_ORDERS
            GoalsDetails.PreordersEnum.EXCLUDE_PREORDERS -> GoalDetails.OrderTypes.URGENT_ORDERS
        }
        val area = apiGoalDetails.area
        // With no area there is no restriction. With an area, orderDirection must be non-null, and
        // each listed area keeps only its name.
        val areaCondition = if (area == null) {
            GoalDetails.WorkingAreaCondition.NoRestrictions
        } else {
            // IN: the order ends inside the area, OUT: it starts there, ALL: either.
            val relation = when (area.orderDirection!!) {
                GoalAreaCondition.OrderDirectionEnum.ALL -> GoalDetails.OrderToAreaRelationType.STARTS_OR_ENDS_WITHIN
                GoalAreaCondition.OrderDirectionEnum.IN -> GoalDetails.OrderToAreaRelationType.ENDS_WITHIN
                GoalAreaCondition.OrderDirectionEnum.OUT -> GoalDetails.OrderToAreaRelationType.STARTS_WITHIN
            }
            GoalDetails.WorkingAreaCondition.OrderToAreaRelation(relation, area.areas.map { GoalDetails.Area(it.name) })
        }
        // Each additional condition copies its icon URL, title and description one to one, keeping
        // the API order.
        val additionalConditions = apiGoalDetails.additionalConditions.map {
            GoalDetails.AdditionalCondition(it.iconUrl, it.title, it.description)
        }
        // The weekly goal is mapped only while the flag is on.
        val weeklyGoal = if (features.weeklyGoalEnabled.value) apiGoalDetails.weeklyGoal?.let(::mapWeeklyGoal) else null
        // An absent isCanBeHidden becomes false and an absent completionDays becomes an empty
        // list, while rejectConditions, tariffs and notes pass through unchanged. The goal type is
        // asserted non-null, so a GoalTypeMapper that returns null makes map throw.
        return GoalDetails(
            steps,
            Instant.ofEpochSecond(apiGoalDetails.startsAt.toLong()),
            Instant.ofEpochSecond(apiGoalDetails.endsAt.toLong()),
            apiGoalDetails.isCanBeHidden ?: false,
            apiGoalDetails.completionDays ?: emptyList(),
            apiGoalDetails.rejectConditions,
            apiGoalDetails.tariffs,
            interval,
            orderTypes,
            areaCondition,
            additionalConditions,
            apiGoalDetails.notes,
            apiToDomainGoalTypeMapper.map(apiGoalDetails)!!,
            weeklyGoal
        )
    }

    /** Reward and timing are required; steps, order rejection and result may each be absent. */
    private fun mapWeeklyGoal(apiWeeklyGoal: GoalDetailsWeeklyGoal): WeeklyGoal {
        // Each step item's status is asserted with !! and its progress is narrowed with toInt. A
        // null steps object leaves steps null rather than empty.
        val steps = apiWeeklyGoal.steps?.let { apiSteps ->
            WeeklyGoal.Steps(apiSteps.items.map {
                val status = when (it.status!!) {
                    GoalDetailsWeeklyGoalStepsItem.StatusEnum.COMPLETED -> WeeklyGoal.Steps.Item.Status.COMPLETED
                    GoalDetailsWeeklyGoalStepsItem.StatusEnum.IN_PROGRESS -> WeeklyGoal.Steps.Item.Status.IN_PROGRESS
                    GoalDetailsWeeklyGoalStepsItem.StatusEnum.FAILED -> WeeklyGoal.Steps.Item.Status.FAILED
                    GoalDetailsWeeklyGoalStepsItem.StatusEnum.LOCKED -> WeeklyGoal.Steps.Item.Status.LOCKED
                }
                WeeklyGoal.Steps.Item(status, it.progress.toInt(), it.title, it.value)
            }, apiSteps.description)
        }
        // Once orderRejection is present, its counter is required. Its description is optional,
        // but a present description must have a non-null level.
        val rejection = apiWeeklyGoal.orderRejection?.let { orderRejection ->
            val counter = orderRejection.counter
            val counterStatus = when (counter.status!!) {
                GoalDetailsWeeklyGoalOrderRejectionCounter.StatusEnum.NO_REJECTION -> WeeklyGoal.OrderRejection.Counter.Status.NO_REJECTION
                GoalDetailsWeeklyGoalOrderRejectionCounter.StatusEnum.IN_PROGRESS -> WeeklyGoal.OrderRejection.Counter.Status.IN_PROGRESS
                GoalDetailsWeeklyGoalOrderRejectionCounter.StatusEnum.FAILED -> WeeklyGoal.OrderRejection.Counter.Status.FAILED
            }
            val description = orderRejection.description?.let {
                val level = when (it.level!!) {
                    GoalDetailsWeeklyGoalOrderRejectionDescription.LevelEnum.NORMAL -> WeeklyGoal.OrderRejection.Description.Level.NORMAL
                    GoalDetailsWeeklyGoalOrderRejectionDescription.LevelEnum.WARNING -> WeeklyGoal.OrderRejection.Description.Level.WARNING
                }
                WeeklyGoal.OrderRejection.Description(it.text, level)
            }
            WeeklyGoal.OrderRejection(WeeklyGoal.OrderRejection.Counter(counterStatus, counter.title, counter.value), description)
        }
        // A present result needs a non-null status; its title, value and description are copied as
        // given.
        val result = apiWeeklyGoal.result?.let {
            val status = when (it.status!!) {
                GoalDetailsWeeklyGoalResult.StatusEnum.VERIFICATION -> WeeklyGoal.Result.Status.VERIFICATION
                GoalDetailsWeeklyGoalResult.StatusEnum.REWARD_RECEIVED -> WeeklyGoal.Result.Status.REWARD_RECEIVED
                GoalDetailsWeeklyGoalResult.StatusEnum.FAILED -> WeeklyGoal.Result.Status.FAILED
            }
            WeeklyGoal.Result(status, it.title, it.value, it.description)
        }
        // timing and reward are read with no null checks, unlike the optional parts above.
        // isIsExpired supplies the Timing expiry flag.
        val timing = apiWeeklyGoal.timing
        return WeeklyGoal(
            WeeklyGoal.Reward(apiWeeklyGoal.reward.amountText, apiWeeklyGoal.reward.description),
            steps,
            rejection,
            result,
            WeeklyGoal.Timing(timing.title, timing.isIsExpired)
        )
    }
}
