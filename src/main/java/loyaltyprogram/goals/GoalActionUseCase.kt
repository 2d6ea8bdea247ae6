package loyaltyprogram.goals

import lj.a_2
import loyalty.LoyaltyProgramRepository
import javax.inject.Inject

/**
 * Hides a goal (the goal sheet's hide action, DormeTixViewModel.onAction); completes when the
 * server has answered. The repository's joinProgram is the request that hides a goal
 * (EarningsApi.hideGoal, its answer dropped); the repository is what holds EarningsApi in the graph.
 */
class GoalActionUseCase @Inject constructor(private val loyaltyProgramRepository: LoyaltyProgramRepository) {
    fun execute(goalId: String): a_2 = loyaltyProgramRepository.joinProgram(goalId)
}
