package loyaltyprogram.goals

import lj.w_2
import loyalty.LoyaltyProgramRepository
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import javax.inject.Inject

/**
 * Loads one goal's details for the goal sheet (DormeTixViewModel.loadDetails).
 */
class GetGoalDetailsUseCase @Inject constructor(
    private val loyaltyProgramRepository: LoyaltyProgramRepository
) {
    fun execute(goalId: String): w_2<GoalDetails> = loyaltyProgramRepository.getGoalDetails(goalId)
}
