/*
 * Models each row of the goal details list as a sealed hierarchy in which every state reports,
 * through stage, the kind of row it is drawn as. The active-goal states (current step, next step,
 * completed with a reward, idle) map to STEP, the subscription states (upcoming, in progress,
 * none) map to TIMER, and EmptyState maps to DIVIDER. GoalStepsAdapter uses the ordinal of stage
 * as the view type, so this mapping decides which holder renders each state.
 */
package dormetix.details2

import app.common.Money
import org.threeten.bp.Instant as e_2
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import ru.zennomex.driver.feature.dormetix.impl.ui.details.viewholder.steps.GoalStepItem

sealed class DormeTixState {
    /**
     * Each branch fixes this with a getter outside the constructor, so data class equality and
     * copy ignore it.
     */
    abstract val stage: GoalStepItem.Type

    sealed class ActiveGoalState : DormeTixState() {

        override val stage: GoalStepItem.Type
            get() = GoalStepItem.Type.STEP

        data class CurrentStep(
            val goalStep: GoalDetails.GoalStep,
            val goalType: GoalDetails.GoalType
        ) : ActiveGoalState()

        data class NextStep(
            val goalStep: GoalDetails.GoalStep,
            val goalType: GoalDetails.GoalType
        ) : ActiveGoalState()

        data class CompletedState(
            val reward: Money
        ) : ActiveGoalState()

        object IdleState : ActiveGoalState()
    }

    sealed class SubscriptionState : DormeTixState() {

        override val stage: GoalStepItem.Type
            get() = GoalStepItem.Type.TIMER

        data class UpcomingState(
            val startDate: e_2,
            val expirationDate: e_2
        ) : SubscriptionState()

        data class InProgressState(
            val expirationDate: e_2
        ) : SubscriptionState()

        object NoneState : SubscriptionState()
    }

    object EmptyState : DormeTixState() {
        override val stage: GoalStepItem.Type
            get() = GoalStepItem.Type.DIVIDER
    }
}
