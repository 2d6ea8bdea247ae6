/*
 * Binds the kinds of orders a goal counts into the shared condition layout as a title only, with a
 * date icon.
 */
package dormetix

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import dormetix.details.DormeTixItem
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

internal class OrderTypesViewHolder(parent: ViewGroup) :
    BaseGoalViewHolder<DormeTixItem.OrderTypes>(parent, R.layout.personal_goal_condition_view_holder) {

    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
    private val descriptionView: TextView = itemView.findViewById(R.id.descriptionTextView)

    override fun bind(item: DormeTixItem.OrderTypes) {
        val orderTypes = item.orderTypes
        // ALL_ORDERS maps to the include-preorders text, URGENT_ORDERS to exclude-preorders and
        // PRE_ORDERS to only-preorders. Every enum value has its own branch, so there is no
        // fallback text.
        titleView.text = itemView.resources.getString(
            when (orderTypes) {
                GoalDetails.OrderTypes.ALL_ORDERS -> R.string.personal_goal_include_preorders
                GoalDetails.OrderTypes.URGENT_ORDERS -> R.string.personal_goal_exclude_preorders
                GoalDetails.OrderTypes.PRE_ORDERS -> R.string.personal_goal_only_preorders
            }
        )
        // The description line of the shared layout is hidden because this condition has no
        // description.
        descriptionView.isVisible = false
        iconView.setImageResource(R.drawable.wilhelm_ic_date)
    }
}
