/*
 * Binds the distance conditions into the shared condition layout with a fixed title and a route
 * icon. item.conditions and the indent taken from the description view go to a helper, and its
 * result becomes the description text.
 */
package dormetix

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dormetix.details.DormeTixItem
import ui.dormetix.DormeTixViews
import ru.zennomex.driver.R

internal class DistanceConditionsViewHolder(parent: ViewGroup) :
    BaseGoalViewHolder<DormeTixItem.DistanceConditions>(parent, R.layout.personal_goal_condition_view_holder) {

    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
    private val descriptionView: TextView = itemView.findViewById(R.id.descriptionTextView)

    override fun bind(item: DormeTixItem.DistanceConditions) {
        val conditions = item.conditions
        titleView.setText(itemView.resources.getString(R.string.personal_goal_distance_conditions_title))
        // Extra line spacing is reset to zero and the current multiplier is kept before the text
        // is set.
        descriptionView.setLineSpacing(0f, descriptionView.lineSpacingMultiplier)
        descriptionView.text = kotlinx.coroutines.a_2.l(conditions, DormeTixViews.lineIndent(descriptionView))
        iconView.setImageResource(R.drawable.wilhelm_route)
    }
}
