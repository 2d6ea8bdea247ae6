/*
 * Binds the completion-days condition into the shared condition layout with a fixed title and a
 * round clock icon. item.days and the description view's indent go to a helper, and its result
 * becomes the description text.
 */
package dormetix

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dormetix.details.DormeTixItem
import ui.dormetix.DormeTixViews
import ru.zennomex.driver.R

internal class CompletionDaysViewHolder(parent: ViewGroup) :
    BaseGoalViewHolder<DormeTixItem.CompletionDays>(parent, R.layout.personal_goal_condition_view_holder) {

    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
    private val descriptionView: TextView = itemView.findViewById(R.id.descriptionTextView)

    override fun bind(item: DormeTixItem.CompletionDays) {
        val days = item.days
        titleView.setText(itemView.resources.getString(R.string.personal_goal_completion_days_title))
        // Extra line spacing is zeroed and the existing multiplier is kept, as in the other
        // holders that use the same helper.
        descriptionView.setLineSpacing(0f, descriptionView.lineSpacingMultiplier)
        descriptionView.text = kotlinx.coroutines.a_2.l(days, DormeTixViews.lineIndent(descriptionView))
        iconView.setImageResource(R.drawable.wilhelm_time_round)
    }
}
