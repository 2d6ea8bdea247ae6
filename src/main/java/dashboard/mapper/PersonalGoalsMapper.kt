/*
 * Converts API personal goals into a finished Progress, narrowing count to Int and the reward to
 * Long for Money.
 */
package dashboard.mapper

import app.common.Money
import app.driver.model.Progress
import ru.zennomex.api.v2.model.PersonalGoals

class PersonalGoalsMapper {
    fun map(goals: PersonalGoals): Progress.Finished =
        Progress.Finished(
            count = goals.count.toInt(),
            reward = Money(goals.reward.toLong()),
            url = goals.detailedInformationUrl
        )
}
