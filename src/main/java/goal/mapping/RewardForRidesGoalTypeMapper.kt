package goal.mapping

import ru.zennomex.api.v3.model.GoalsDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

internal class RewardForRidesGoalTypeMapper : GoalTypeMapper {

    /**
     * Ignores details entirely, so every goal maps to RewardForRides.
     */
    override fun map(details: GoalsDetails): GoalDetails.GoalType? {
        return GoalDetails.GoalType.RewardForRides
    }
}
