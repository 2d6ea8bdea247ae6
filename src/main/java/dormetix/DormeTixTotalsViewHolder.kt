/*
 * Fills the two-line totals layout, a reward line and a target line, for each reward subtype.
 * Money totals and plain amount text get a space and a rouble sign drawn at its own pixel size.
 * Targets for rides and distance use plural resources, and a feature flag picks the wording for
 * rides.
 */
package dormetix

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import android.widget.TextView
import app.features4.FeatureFlags
import dormetix.details.DormeTixItem
import app.common.Money
import ru.zennomex.driver.R

internal class DormeTixTotalsViewHolder(
    parent: ViewGroup,
    private val features: FeatureFlags
) : BaseGoalViewHolder<DormeTixItem.RewardItem>(parent, R.layout.personal_goal_totals_view_holder) {

    private val titleView: TextView = itemView.findViewById(R.id.rewardTextView)
    private val descriptionView: TextView = itemView.findViewById(R.id.targetValueTextView)

    override fun bind(item: DormeTixItem.RewardItem) {
        // Each subtype goes to its own binder, and every binder writes both text views.
        when (item) {
            is DormeTixItem.RewardItem.PercentageForRides -> bindProgress(item)
            is DormeTixItem.RewardItem.RewardForRides -> bindAmount(item)
            is DormeTixItem.RewardItem.RewardForDistance -> bindDistance(item)
            is DormeTixItem.RewardItem.SimpleReward -> bindTitleAndDescription(item)
        }
    }

    private fun bindTitleAndDescription(simpleRewardItem: DormeTixItem.RewardItem.SimpleReward) {
        titleView.text = simpleRewardItem.amountText.appendRubleSign()
        descriptionView.text = simpleRewardItem.description
    }

    private fun bindDistance(rewardItem: DormeTixItem.RewardItem.RewardForDistance) {
        titleView.text = rewardItem.totalReward.formatLabel()
        // toInt drops any fraction, and the same integer both chooses the plural form and fills
        // the placeholder. A target of 5 selects the form for 5 and shows 5.
        val targetValue = rewardItem.targetValue.toInt()
        descriptionView.text = itemView.resources.getQuantityString(
            R.plurals.personal_goal_for_distance,
            targetValue,
            targetValue
        )
    }

    private fun bindAmount(rewardItem: DormeTixItem.RewardItem.RewardForRides) {
        titleView.text = rewardItem.totalReward.formatLabel()

        val targetValue = rewardItem.targetValue.toInt()
        descriptionView.text = itemView.resources.getQuantityString(
            when {
                // The flag value is cast to Boolean. When it is true, the rides-without-commission
                // plural replaces the usual one.
                features.ridesWithoutCommission().value as Boolean -> R.plurals.personal_goal_for_amount_of_rides_without_commission
                else -> R.plurals.personal_goal_for_amount_of_rides
            },
            targetValue,
            targetValue
        )
    }

    private fun bindProgress(rewardItem: DormeTixItem.RewardItem.PercentageForRides) {
        val resources = itemView.resources
        titleView.text = resources.getString(
            R.string.personal_goal_total_percentage,
            rewardItem.percentage
        )

        val targetValue = rewardItem.targetValue.toInt()
        val ridesLabel = resources.getQuantityString(
            R.plurals.personal_goal_for_amount_of_rides,
            targetValue,
            targetValue
        )
        // The rides label, already pluralised for the target, is nested inside the
        // percentage-from-reward string.
        descriptionView.text = resources.getString(R.string.personal_goal_percentage_from_reward, ridesLabel)
    }

    /**
     * Money totals are formatted with formatPlain before the sign is added.
     */
    private fun Money.formatLabel(): CharSequence = formatPlain().appendRubleSign()

    /**
     * This extension lives inside the holder because it reads itemView resources. It returns the
     * builder itself so the size span reaches the TextView.
     */
    private fun String.appendRubleSign(): CharSequence {
        val builder = SpannableStringBuilder(this).append(" ")
        val rubSign = itemView.resources.getString(R.string.russian_rouble_sign)
        val sizeSpan = AbsoluteSizeSpan(itemView.resources.getDimensionPixelSize(R.dimen.personal_goal_ruble_sign_size))
        // Appends the rouble sign with its own text size
        kotlinx.coroutines.a_2.b(builder, rubSign, sizeSpan)
        return builder
    }
}
