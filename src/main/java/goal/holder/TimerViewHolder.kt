/*
 * Shows a countdown or a date range for a subscription state and keeps it current while the row is
 * on screen. bind stores the item and renders it. renderTimer writes the text and tint and, only
 * for an in-progress state, posts updateTimerRunnable on the row view, which renders the same
 * stored item again after a delay chosen by how much time remains. onAttached restarts that loop
 * for a stored item and onDetached cancels it, so refreshes run only while the row is attached.
 * Dates are written with a day-and-full-month pattern passed through the injected localizer.
 */
package goal.holder

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import colors.ColorResolver
import dormetix.details2.DormeTixState.SubscriptionState
import dormetix.details2.DormeTixState.SubscriptionState.InProgressState
import dormetix.details2.DormeTixState.SubscriptionState.NoneState
import dormetix.details2.DormeTixState.SubscriptionState.UpcomingState
import ui.dormetix.halfTimeoutMillis
import ui.dormetix.sixthTimeoutMillis
import ui.dormetix.timeoutMillis
import kotlin.math.max
import app.locale.LocalizedFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.SignStyle
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField
import ru.zennomex.driver.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class TimerViewHolder(
    group: ViewGroup,
    localizeDateFormatUseCase: LocalizedFormatter
) : BaseGoalViewHolder<SubscriptionState>(group, R.layout.personal_goal_timer_view_holder) {

    companion object {

        private const val DEFAULT_STATE = 0
    }

    /**
     * This is the last bound item, read by the refresh runnable. It is null until the first bind,
     * which keeps onAttached from rendering anything before then.
     */
    private var timerItem: SubscriptionState? = null

    // Re-renders the timer for the currently bound item
    private var updateTimerRunnable = Runnable { timerItem?.let { renderTimer(it) } }

    private val timerImageView = itemView.findViewById<ImageView>(R.id.timerImageView)
    private val timerTextView = itemView.findViewById<TextView>(R.id.timerTextView)

    /**
     * The pattern is the day of month in one or two digits, a space and the full month name, e.g.
     * day 3 gives "3 <month>". It is passed through localize before use.
     */
    private val dateFormatter = localizeDateFormatUseCase.localize(
        DateTimeFormatterBuilder()
            .appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NORMAL)
            .appendLiteral(" ")
            .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
            .toFormatter()
    )

    override fun bind(item: SubscriptionState) {
        timerItem = item
        renderTimer(item)
    }

    /**
     * Renders at once and, for an in-progress item, schedules the next refresh, so a row
     * reattached after scrolling shows the current time without a new bind.
     */
    override fun onAttached() {
        if (timerItem != null) {
            updateTimerRunnable.run()
        }
    }

    /**
     * Cancels pending refreshes so a detached row does no timed work; the stored item is kept for
     * the next attach.
     */
    override fun onDetached() {
        itemView.removeCallbacks(updateTimerRunnable)
    }

    private fun renderTimer(item: SubscriptionState) {
        // Only one refresh is queued at a time.
        itemView.removeCallbacks(updateTimerRunnable)
        // Only the in-progress branch posts a refresh, so binding an upcoming or none state ends
        // any loop left from an earlier item, since pending callbacks were just removed.
        when (item) {
            is UpcomingState -> {
                // Both instants become calendar dates in the device's default zone, so the range
                // follows local day boundaries.
                val fromDate = OffsetDateTime.ofInstant(item.startDate, ZoneId.systemDefault()).toLocalDate()
                val toDate = OffsetDateTime.ofInstant(item.expirationDate, ZoneId.systemDefault()).toLocalDate()

                // Same day gives one date. Same month of the same year gives the start day alone
                // plus the full end date, e.g. "3" and "10 <month>". Otherwise both dates are
                // written in full.
                val description = when {
                    fromDate == toDate -> dateFormatter.format(toDate)
                    fromDate.year == toDate.year && fromDate.getMonthValue() == toDate.getMonthValue() -> {
                        itemView.resources.getString(
                            R.string.personal_goal_upcoming_finish_date,
                            "${fromDate.dayOfMonth}",
                            dateFormatter.format(toDate)
                        )
                    }
                    else -> {
                        itemView.resources.getString(
                            R.string.personal_goal_upcoming_finish_date,
                            dateFormatter.format(fromDate),
                            dateFormatter.format(toDate)
                        )
                    }
                }

                val color = ColorResolver.getColor(itemView.context, R.color.wilhelm_texts_secondary_light_independent)
                val tint = ColorStateList.valueOf(color)

                timerImageView.imageTintList = tint
                timerTextView.setTextColor(color)
                timerTextView.text = description
            }
            is InProgressState -> {
                val now = Instant.now()
                // Whole seconds left are clamped at zero, so an expired item falls into the
                // under-an-hour branch and shows the within-a-minute text rather than a negative
                // count.
                val duration = Duration.ofSeconds(max(item.expirationDate.epochSecond - now.epochSecond, 0L))

                when {
                    duration.toHours() < 1 -> {
                        // Minutes round down, e.g. 1859 s gives 30 and 59 s gives 0, which selects
                        // the within-a-minute string; under an hour the count always fits in an
                        // Int.
                        val remainingMinutes = duration.seconds / 60

                        val color = ColorResolver.getColor(itemView.context, R.color.wilhelm_texts_independent_warning)
                        val tint = ColorStateList.valueOf(color)

                        val description = when {
                            remainingMinutes > 0 -> {
                                itemView.resources.getQuantityString(
                                    R.plurals.personal_goal_remaining_minutes,
                                    remainingMinutes.toInt(),
                                    remainingMinutes.toInt()
                                )
                            }
                            else -> itemView.resources.getString(R.string.personal_goal_remaining_time_within_minute)
                        }

                        timerImageView.imageTintList = tint
                        timerTextView.setTextColor(color)
                        timerTextView.text = description

                        // Under an hour the refresh waits halfTimeoutMillis, under a day
                        // sixthTimeoutMillis, and otherwise timeoutMillis.
                        itemView.postDelayed(updateTimerRunnable, halfTimeoutMillis)
                    }
                    else -> {
                        // 86400 is the number of seconds in a day; e.g. 20400 s (5 h 40 min)
                        // passes this test, and toHours gives 5 for the plural.
                        if (duration.seconds / 86400 < 1) {
                            val remainingHours = duration.toHours()

                            val color = ColorResolver.getColor(itemView.context, R.color.wilhelm_texts_secondary_light_independent)
                            val tint = ColorStateList.valueOf(color)

                            val description = itemView.resources.getQuantityString(
                                R.plurals.personal_goal_remaining_hours,
                                remainingHours.toInt(),
                                remainingHours.toInt()
                            )

                            timerImageView.imageTintList = tint
                            timerTextView.setTextColor(color)
                            timerTextView.text = description

                            itemView.postDelayed(updateTimerRunnable, sixthTimeoutMillis)
                        } else {

                            val color = ColorResolver.getColor(itemView.context, R.color.wilhelm_texts_secondary_light_independent)
                            val tint = ColorStateList.valueOf(color)

                            val finishInstant = item.expirationDate
                            val zone = ZoneId.systemDefault()
                            // The offset comes from the zone rules at the expiry instant itself,
                            // so a daylight-saving change between now and then is reflected in the
                            // shown date.
                            val offset = zone.getRules().getOffset(finishInstant)

                            val description = itemView.resources.getString(
                                R.string.personal_goal_finish_before_date,
                                dateFormatter.format(LocalDateTime.ofEpochSecond(finishInstant.epochSecond, finishInstant.nano, offset))
                            )

                            timerImageView.imageTintList = tint
                            timerTextView.setTextColor(color)
                            timerTextView.text = description

                            itemView.postDelayed(updateTimerRunnable, timeoutMillis)
                        }
                    }
                }
            }
            // An absent subscription shows a fixed time-out message and posts no refresh.
            NoneState -> {
                val color = ColorResolver.getColor(itemView.context, R.color.wilhelm_texts_secondary_light_independent)
                val tint = ColorStateList.valueOf(color)

                val description = itemView.resources.getString(R.string.personal_goal_remaining_time_out)

                timerImageView.imageTintList = tint
                timerTextView.setTextColor(color)
                timerTextView.text = description
            }
        }
    }
}
