/*
 * Fills a condition card with a fixed working-interval title and icon, plus a description that
 * depends on how the interval is restricted. A bounded interval is shown as a from/to string built
 * from two times in two-digit hour:minute form. The round-the-clock case uses a fixed string
 * instead. The time formatter is built once per holder, when the holder is constructed.
 */
package dormetix

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dormetix.details.DormeTixItem
import app.locale.LocalizedFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails

internal class WorkingIntervalViewHolder(
    group: ViewGroup,
    localizeDateFormatUseCase: LocalizedFormatter
) : BaseGoalViewHolder<DormeTixItem.WorkingInterval>(
    group,
    R.layout.personal_goal_condition_view_holder
) {

    /**
     * Builds an HH:mm pattern with zero-padded fields, so 9:05 prints as "09:05"; the pattern is
     * passed through the injected formatter's localize before use.
     */
    private val timeFormatter = localizeDateFormatUseCase.localize(
        DateTimeFormatterBuilder()
            .appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .toFormatter()
    )
    private val iconView = itemView.findViewById<ImageView>(R.id.iconImageView)
    private val titleView = itemView.findViewById<TextView>(R.id.titleTextView)
    private val descriptionView = itemView.findViewById<TextView>(R.id.descriptionTextView)

    override fun bind(item: DormeTixItem.WorkingInterval) {
        item as DormeTixItem.WorkingInterval
        // The title and icon are the same for every item and are set again on each bind, together
        // with the description.
        titleView.text = itemView.resources.getString(R.string.personal_goal_working_interval)
        iconView.setImageResource(R.drawable.wilhelm_time)
        // The when covers the Interval and RoundTheClock subtypes of Restricted; Interval's from
        // and to go into the from/to string resource in that order.
        descriptionView.text = when (val workingInterval = item.workingInterval) {
            is GoalDetails.WorkingInterval.Restricted.Interval -> itemView.resources.getString(
                R.string.personal_goal_from_to,
                timeFormatter.format(workingInterval.from),
                timeFormatter.format(workingInterval.to)
            )
            GoalDetails.WorkingInterval.Restricted.RoundTheClock -> itemView.resources.getString(R.string.personal_goal_round_the_clock)
        }
    }
}
