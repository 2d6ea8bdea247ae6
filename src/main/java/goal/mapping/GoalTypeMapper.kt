package goal.mapping

import ru.zennomex.api.v3.model.GoalsDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

internal interface GoalTypeMapper {

    /**
     * Converts an API goal description to a domain goal type; the type permits null.
     */
    fun map(details: GoalsDetails): GoalDetails.GoalType?
}
