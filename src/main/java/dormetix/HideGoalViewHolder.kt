package dormetix

import android.view.ViewGroup
import goaldetails.PersonalGoalAction
import dormetix.details.DormeTixItem
import ru.zennomex.driver.R
import widgets.ProgressButton

/**
 * Shows the button that hides the goal. Taps are reported through actionHandler as HideGoal.
 */
internal class HideGoalViewHolder(
    parent: ViewGroup,
    private val actionHandler: (PersonalGoalAction) -> Unit
) : BaseGoalViewHolder<DormeTixItem.HideGoalItem>(parent, R.layout.personal_goal_hide_goal_view_holder) {

    /**
     * The listener is attached once at construction, not on every bind.
     */
    private val hideGoalButton: ProgressButton =
        itemView.findViewById<ProgressButton>(R.id.hideGoalButtonView).apply {
            setOnClickListener { actionHandler(PersonalGoalAction.HideGoal) }
        }

    override fun bind(item: DormeTixItem.HideGoalItem) {
        // While the hide request is in progress, taps are ignored and the button shows its
        // progress state.
        hideGoalButton.isClickable = !item.isInProgress
        hideGoalButton.showProgress = item.isInProgress
        hideGoalButton.refresh()
    }
}
