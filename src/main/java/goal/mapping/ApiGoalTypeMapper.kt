/*
 * Picks the domain goal type from the API goal's goalType and fills each type's parameters from
 * the matching API field.
 */
package goal.mapping

import ru.zennomex.api.v3.model.GoalsDetails
import ru.zennomex.api.v3.model.GoalsDetails.GoalTypeEnum.PERCENTAGE_FOR_RIDES
import ru.zennomex.api.v3.model.GoalsDetails.GoalTypeEnum.REWARD_FOR_DISTANCE
import ru.zennomex.api.v3.model.GoalsDetails.GoalTypeEnum.REWARD_FOR_RIDES
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails.GoalType.PercentageForRides
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails.GoalType.RewardForDistance

internal class ApiGoalTypeMapper : GoalTypeMapper {

    /**
     * A missing goalType falls back to RewardForRides, the same as REWARD_FOR_RIDES. Absent
     * distance conditions become an empty list and an absent percentage becomes 0. Every branch
     * yields a value, so this mapper never returns null, although the interface allows it.
     */
    override fun map(details: GoalsDetails): GoalDetails.GoalType? = when (details.goalType) {
        REWARD_FOR_DISTANCE -> {
            val distanceConditions = details.distanceConditions ?: emptyList()
            RewardForDistance(distanceConditions)
        }
        REWARD_FOR_RIDES,
        null -> {
            GoalDetails.GoalType.RewardForRides
        }
        PERCENTAGE_FOR_RIDES -> {
            PercentageForRides(details.percentageForRides ?: 0)
        }
    }
}
