/*
 * Binds an area condition into the shared condition layout. The title depends on the relation type
 * and the number of areas, the description is built from the area titles, and the icon is always a
 * pin.
 */
package dormetix

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dormetix.details.DormeTixItem
import ui.dormetix.DormeTixViews
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

internal class AreasViewHolder(parent: ViewGroup) :
    BaseGoalViewHolder<DormeTixItem.AreaCondition>(parent, R.layout.personal_goal_condition_view_holder) {

    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
    private val descriptionView: TextView = itemView.findViewById(R.id.descriptionTextView)

    override fun bind(item: DormeTixItem.AreaCondition) {
        val goalCondition = item
        // Any count above one picks the plural strings, while zero and one both pick the singular
        // ones. For example, three areas with ENDS_WITHIN give
        // personal_goal_areas_ends_within_multiple.
        val areasCount = goalCondition.areaCondition.areas.size

        titleView.setText(
            itemView.resources.getString(
                when (goalCondition.areaCondition.relationType) {
                    GoalDetails.OrderToAreaRelationType.STARTS_WITHIN -> {
                        if (areasCount > 1) R.string.personal_goal_areas_starts_within_multiple
                        else R.string.personal_goal_areas_starts_within
                    }
                    GoalDetails.OrderToAreaRelationType.ENDS_WITHIN -> {
                        if (areasCount > 1) R.string.personal_goal_areas_ends_within_multiple
                        else R.string.personal_goal_areas_ends_within
                    }
                    GoalDetails.OrderToAreaRelationType.STARTS_OR_ENDS_WITHIN -> {
                        if (areasCount > 1) R.string.personal_goal_areas_starts_ends_within_multiple
                        else R.string.personal_goal_areas_starts_ends_within
                    }
                }
            )
        )
        // Sets extra line spacing to zero and keeps the view's current multiplier, so only the
        // multiplier spaces the lines.
        descriptionView.setLineSpacing(0f, descriptionView.lineSpacingMultiplier)
        val areaTitles = goalCondition.areaCondition.areas.map { it.title }
        // The area titles, in list order, and an indent measured from this description view are
        // passed together, and the result becomes the whole description text.
        descriptionView.text = kotlinx.coroutines.a_2.l(areaTitles, DormeTixViews.lineIndent(descriptionView))
        iconView.setImageResource(R.drawable.wilhelm_pin)
    }
}
