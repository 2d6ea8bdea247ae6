/*
 * Tints the background of the goal logo by goal type: wheat for percentage-for-rides goals and
 * turquoise for every other type.
 */
package dormetix

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import dormetix.details.DormeTixItem
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

internal class LogoViewHolder(parent: ViewGroup) :
    BaseGoalViewHolder<DormeTixItem.Logo>(parent, R.layout.personal_goal_logo_view_holder) {

    private val logoView: AppCompatImageView = itemView.findViewById(R.id.logoImageView)

    override fun bind(item: DormeTixItem.Logo) {
        val goalType = item.goalType
        // The colour resource is resolved against the item view's context and wrapped in a
        // single-colour ColorStateList, so the tint is the same in every view state.
        logoView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                itemView.context,
                when (goalType) {
                    is GoalDetails.GoalType.PercentageForRides -> R.color.wilhelm_pastels_wheat
                    else -> R.color.wilhelm_pastels_turquoise
                }
            )
        )
    }
}
