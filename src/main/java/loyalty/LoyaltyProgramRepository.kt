/*
 * Declares the loyalty program data operations: listing programs, fetching goal details and
 * progress as w_2 values, and joining a program by id as an a_2.
 */
package loyalty

import lj.a_2
import lj.w_2
import org.threeten.bp.Instant
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

interface LoyaltyProgramRepository {
    fun getLoyaltyPrograms(): w_2<List<LoyaltyProgram>>
    fun joinProgram(programId: String): a_2
    fun getGoalDetails(goalId: String): w_2<GoalDetails>
    fun getProgressState(): w_2<Instant>
}
