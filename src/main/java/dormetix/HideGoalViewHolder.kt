package dormetix

import android.view.ViewGroup
import app.goal.state.GoalResult as PersonalGoalAction
import dormetix.details.DormeTixItem
import ru.zennomex.driver.R
import app.ui.fill.ButtonView as ProgressButton

/**
 * Shows the button that hides the goal. Taps are reported through actionHandler as Failure,
 * the action on which DormeTixViewModel hides the goal.
 */
internal class HideGoalViewHolder(
    parent: ViewGroup,
    private val actionHandler: (PersonalGoalAction) -> Unit
) : BaseGoalViewHolder<DormeTixItem.HideGoal>(parent, R.layout.personal_goal_hide_goal_view_holder) {

    /**
     * The listener is attached once at construction, not on every bind.
     */
    private val hideGoalButton: ProgressButton =
        itemView.findViewById<ProgressButton>(R.id.hideGoalButtonView).apply {
            setOnClickListener { actionHandler(PersonalGoalAction.Failure) }
        }

    override fun bind(item: DormeTixItem.HideGoal) {
        // While the hide request is in progress, taps are ignored and the button shows its
        // progress state.
        hideGoalButton.isClickable = !item.isInProgress
        hideGoalButton.showProgress = item.isInProgress
        hideGoalButton.refresh()
    }
}
