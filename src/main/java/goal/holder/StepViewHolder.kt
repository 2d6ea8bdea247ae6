/*
 * Renders one step of an active goal as a list row whose look depends on which ActiveGoalState
 * branch is bound. Each bind picks the branch and switches between a progress bar and a state
 * icon. It then tints the icon and text from color resources and fills a description line and a
 * reward line. Only the current step shows numeric progress on the bar; the other branches show a
 * lock, check or close icon instead. The current step's wording comes from createStepDescription,
 * which chooses text by goal type and by whether any progress exists yet.
 */
package goal.holder

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import colors.ColorResolver
import dormetix.details2.DormeTixState.ActiveGoalState
import dormetix.details2.DormeTixState.ActiveGoalState.CompletedState
import dormetix.details2.DormeTixState.ActiveGoalState.CurrentStep
import dormetix.details2.DormeTixState.ActiveGoalState.IdleState
import dormetix.details2.DormeTixState.ActiveGoalState.NextStep
import app.common.Money
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails.GoalStep
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails.GoalType
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails.GoalType.PercentageForRides
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails.GoalType.RewardForDistance
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails.GoalType.RewardForRides

internal class StepViewHolder(group: ViewGroup) :
    BaseGoalViewHolder<ActiveGoalState>(group, R.layout.personal_goal_step_view_holder) {

    /**
     * Views are looked up once per holder and reused for every later bind as the row is recycled.
     */
    private val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
    private val stateImageView = itemView.findViewById<ImageView>(R.id.stateImageView)
    private val stateTextView = itemView.findViewById<TextView>(R.id.stateTextView)
    private val rewardTextView = itemView.findViewById<TextView>(R.id.rewardTextView)

    /**
     * Every branch sets the visibility of both the progress bar and the icon, so a recycled row
     * never keeps the layout of the item it showed before.
     */
    override fun bind(item: ActiveGoalState) {
        when (item) {
            is CurrentStep -> {
                stateImageView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE

                // The maximum is set before the progress because ProgressBar clamps progress to
                // its current maximum; the reverse order could cut a new value down to the
                // previous item's limit.
                progressBar.max = item.goalStep.targetValue
                progressBar.progress = item.goalStep.currentValue

                val text = createStepDescription(item.goalType, item.goalStep)
                val colorStateList = ColorResolver.getColorStateList(itemView.context, R.color.wilhelm_texts_secondary_light_independent)

                stateTextView.text = text
                stateTextView.setTextColor(colorStateList)

                val reward = item.goalStep.reward

                // A percentage goal with a zero reward amount shows an empty reward line; every
                // other case, including a zero reward on the other goal types, is formatted with
                // its currency symbol.
                rewardTextView.text = (if (item.goalType is PercentageForRides && reward.minorUnits == 0L) {
                    ""
                } else {
                    reward.formatWithSymbol()
                })

                rewardTextView.setTextColor(colorStateList)
            }
            is NextStep -> {
                stateImageView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

                val stateDrawable = ColorResolver.DrawableLoader.load(itemView.context, R.drawable.wilhelm_lock)
                val stateDrawableColor = ColorResolver.getColor(itemView.context, R.color.wilhelm_icons_inactive_light_independent)
                val iconDrawableColor = ColorResolver.getColor(itemView.context, R.color.wilhelm_icons_secondary_light_independent)

                // A future step shows no work done yet: for ride goals the plural takes the target
                // as both quantity and argument, while distance goals still pass the current and
                // target values.
                val text = when (item.goalType) {
                    is RewardForDistance -> itemView.resources.getString(
                        R.string.personal_goal_distance_in_progress,
                        item.goalStep.currentValue,
                        item.goalStep.targetValue
                    )
                    is PercentageForRides,
                    RewardForRides -> itemView.resources.getQuantityString(
                        R.plurals.personal_goal_remaining_rides,
                        item.goalStep.targetValue,
                        item.goalStep.targetValue
                    )
                }

                val colorStateList = ColorResolver.getColorStateList(itemView.context, R.color.wilhelm_texts_independent_tertiary_night)

                stateImageView.setImageDrawable(stateDrawable)
                // Here the background takes the first resolved color and the icon the second; the
                // completed and idle branches assign the two the other way round.
                stateImageView.backgroundTintList = ColorStateList.valueOf(stateDrawableColor)
                stateImageView.imageTintList = ColorStateList.valueOf(iconDrawableColor)

                stateTextView.text = text
                stateTextView.setTextColor(colorStateList)

                // In this branch percentage goals always leave the reward blank, whatever the
                // amount.
                rewardTextView.text = when (item.goalType) {
                    is PercentageForRides -> ""
                    else -> item.goalStep.reward.formatWithSymbol()
                }

                rewardTextView.setTextColor(colorStateList)
            }
            is CompletedState -> {
                stateImageView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

                val stateDrawable = ColorResolver.DrawableLoader.load(itemView.context, R.drawable.wilhelm_check)
                val stateDrawableColor = ColorResolver.getColor(itemView.context, R.color.wilhelm_icons_primary_light_independent)
                val iconDrawableColor = ColorResolver.getColor(itemView.context, R.color.wilhelm_icons_independent_positive)

                val text = itemView.resources.getString(R.string.personal_goal_complete)

                val colorStateList = ColorResolver.getColorStateList(itemView.context, R.color.wilhelm_texts_primary_light_independent)

                stateImageView.setImageDrawable(stateDrawable)
                stateImageView.backgroundTintList = ColorStateList.valueOf(iconDrawableColor)
                stateImageView.imageTintList = ColorStateList.valueOf(stateDrawableColor)

                stateTextView.text = text
                stateTextView.setTextColor(colorStateList)

                // The amount comes from the completed state itself, not from a goal step, and is
                // wrapped in the earned-reward string.
                rewardTextView.text = itemView.resources.getString(
                    R.string.personal_goal_reward_earned,
                    item.reward.formatWithSymbol()
                )
                rewardTextView.setTextColor(colorStateList)
            }
            // IdleState is matched by equality rather than by type, so it carries no step or
            // reward data.
            IdleState -> {
                stateImageView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

                val stateDrawable = ColorResolver.DrawableLoader.load(itemView.context, R.drawable.wilhelm_close)
                val stateDrawableColor = ColorResolver.getColor(itemView.context, R.color.wilhelm_icons_primary_light_independent)
                val iconDrawableColor = ColorResolver.getColor(itemView.context, R.color.wilhelm_icons_inactive_light_independent)

                val text = itemView.resources.getString(R.string.personal_goal_not_complete)

                val colorStateList = ColorResolver.getColorStateList(itemView.context, R.color.wilhelm_texts_secondary_light_independent)

                stateImageView.setImageDrawable(stateDrawable)
                stateImageView.backgroundTintList = ColorStateList.valueOf(iconDrawableColor)
                stateImageView.imageTintList = ColorStateList.valueOf(stateDrawableColor)

                stateTextView.text = text
                stateTextView.setTextColor(colorStateList)

                // With no reward in this state, the line shows a zero amount built from Money(0L)
                // so it keeps the currency formatting.
                rewardTextView.text = Money(0L).formatWithSymbol()
                rewardTextView.setTextColor(colorStateList)
            }
        }
    }

    /**
     * Distance goals always show current and target. Ride goals with no progress show the
     * remaining-rides plural keyed by the target, e.g. current 0 and target 5 give the plural for
     * 5. Once progress starts, e.g. current 2 and target 5, the in-progress string takes 2 and 5.
     */
    private fun createStepDescription(goalType: GoalType, step: GoalStep): String {
        return when (goalType) {
            is RewardForDistance -> itemView.resources.getString(
                R.string.personal_goal_distance_in_progress,
                step.currentValue,
                step.targetValue
            )
            is PercentageForRides,
            RewardForRides -> if (step.currentValue == 0) {
                itemView.resources.getQuantityString(
                    R.plurals.personal_goal_remaining_rides,
                    step.targetValue,
                    step.targetValue
                )
            } else {
                itemView.resources.getString(
                    R.string.personal_goal_rides_in_progress,
                    step.currentValue,
                    step.targetValue
                )
            }
        }
    }
}
