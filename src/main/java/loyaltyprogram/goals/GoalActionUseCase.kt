package loyaltyprogram.goals

import app.network.api.EarningsApi
import lj.a_2
import javax.inject.Inject

/**
 * Hides a goal (the goal sheet's hide action, DormeTixViewModel.onAction); completes when the
 * server has answered.
 */
class GoalActionUseCase @Inject constructor(private val earningsApi: EarningsApi) {
    fun execute(goalId: String): a_2 = a_2.t(earningsApi.hideGoal(goalId))
}
