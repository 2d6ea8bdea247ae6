/*
 * Binds one of three item kinds into the shared condition layout, and the type given at
 * construction fixes the kind for the holder's whole life. Additional conditions show their own
 * title, an HTML description and an icon loaded from a URL. Reject conditions and tariffs show a
 * fixed title, the item's text and a local icon.
 */
package dormetix

import android.graphics.drawable.PictureDrawable
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import dormetix.details.DormeTixItem
import app.glide.GlideRequestManager
import ru.zennomex.driver.R
import svg.glide.SvgLayerListener

/**
 * [type]: 0 - goal condition, 1 - reject conditions, 2 - tariffs.
 */
internal class ConditionViewHolder(
    parent: ViewGroup,
    private val type: Int
) : BaseGoalViewHolder<DormeTixItem>(parent, R.layout.personal_goal_condition_view_holder) {

    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
    private val descriptionView: TextView = itemView.findViewById(R.id.descriptionTextView)

    override fun bind(item: DormeTixItem) {
        // The item is cast to the subtype that matches type, so an item of another kind throws
        // ClassCastException. A type outside 0 to 2 binds nothing and leaves the views as they
        // were.
        when (type) {
            0 -> bindCondition(item as DormeTixItem.AdditionalCondition)
            1 -> bindRejectConditions(item as DormeTixItem.RejectConditions)
            2 -> bindTariffs(item as DormeTixItem.Tariffs)
        }
    }

    private fun bindCondition(conditionItem: DormeTixItem.AdditionalCondition) {
        titleView.text = conditionItem.condition.title
        // A blank title hides the title view rather than leaving an empty line above the
        // description.
        titleView.isVisible = conditionItem.condition.title.isNotBlank()
        descriptionView.text = HtmlCompat.fromHtml(
            conditionItem.condition.description,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Without the link movement method, links in the HTML description would be drawn but would
        // not respond to taps. The icon below is loaded as a PictureDrawable, with the pin-dot
        // placeholder shown until the load finishes.
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
        (Glide.with(itemView.context) as GlideRequestManager)
            .`as`(PictureDrawable::class.java)
            .load(conditionItem.condition.iconUrl)
            .listener(SvgLayerListener())
            .placeholder(R.drawable.wilhelm_pin_dot)
            .into(iconView)
    }

    private fun bindRejectConditions(rejectConditionsItem: DormeTixItem.RejectConditions) {
        titleView.text = itemView.resources.getString(R.string.personal_goal_reject_conditions_title)
        descriptionView.text = rejectConditionsItem.conditions
        iconView.setImageResource(R.drawable.wilhelm_ban)
    }

    private fun bindTariffs(tariffsItem: DormeTixItem.Tariffs) {
        titleView.text = itemView.resources.getString(R.string.personal_goal_tariffs)
        descriptionView.text = tariffsItem.tariffs
        iconView.setImageResource(R.drawable.wilhelm_tariff)
    }
}
