/*
 * Shows an error row for a period statistic that failed to refresh, naming the period in the
 * message and wiring a retry button. The bound item's retry action picks the label: one day, a
 * week range or a month, each from its own formatter. The retry button gets a
 * DispatchingClickListener built from this holder and the action handler. bind must receive an
 * ErrorRefreshingPeriodStatisticItem, or the cast at its start throws.
 */
package dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.animation.DispatchingClickListener
import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.locale.LocalizedFormatter
import ru.zennomex.driver.R
import app.sheet2.inflateView as inflateWithDefaults
import java.util.Calendar

class ErrorRefreshingPeriodStatisticViewHolder(
    parent: ViewGroup,
    actionHandler: DashboardEventListener,
    localizeDateFormatUseCase: LocalizedFormatter
) : HeatMapViewHolder<DashboardItem>(
    parent.inflateWithDefaults(R.layout.dashboard_error_refreshing_period_statistic_item)
) {

    /**
     * Formatters are built once per holder from fixed patterns and reused on every bind.
     */
    private val dayFormatter = localizeDateFormatUseCase.execute("d")
    private val dayOfMonthFormatter = localizeDateFormatUseCase.execute("d MMMM")
    private val monthFormatter = localizeDateFormatUseCase.execute("LLLL")
    private val errorTextView: TextView = itemView.findViewById(R.id.errorTextView)

    init {
        val retryButton: View = itemView.findViewById(R.id.retryButton)
        retryButton.setOnClickListener(DispatchingClickListener(this, actionHandler))
    }

    override fun bind(item: DashboardItem) {
        // Throws ClassCastException for any other item type; after it the item is smart-cast, so
        // retryAction is reachable.
        item as DashboardItem.PeriodStatisticItem.ErrorRefreshingPeriodStatisticItem
        super.bind(item)
        this.item = item
        val date = when(val event = item.retryAction){
            is DashboardEvent.RefreshStatistic.RefreshDayStatistic -> dayOfMonthFormatter.format(event.page.from)
            is DashboardEvent.RefreshStatistic.RefreshWeekStatistic -> {
                // Calendars are used only to compare the months of the two ends of the range.
                val from = Calendar.getInstance().apply { timeInMillis = event.page.from.time }
                val to = Calendar.getInstance().apply { timeInMillis = event.page.to.time }
                // Within one month the start date shows only the day number
                val dateFrom = if (from.get(Calendar.MONTH) == to.get(Calendar.MONTH)) {
                    dayFormatter.format(event.page.from)
                } else {
                    // For example, a range crossing months reads "28 February - 3 March", while "3
                    // - 9 March" stays within one month; any dots in the formatted text are then
                    // removed.
                    dayOfMonthFormatter.format(event.page.from)
                }
                "$dateFrom - ${dayOfMonthFormatter.format(event.page.to)}".replace(".", "")
            }
            is DashboardEvent.RefreshStatistic.RefreshMonthStatistic -> monthFormatter.format(event.page.from)
        }
        // The period label fills the placeholder of the failure message.
        errorTextView.text = itemView.resources.getString(
            R.string.dashboard_failed_to_load_data_for,
            date
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
