/*
 * Intercepts dashboard events from the chart pager. For a day, week or month refresh, it first
 * stores the tapped page in the holder's current item and rebinds the holder so the chart shows
 * the new selection. In every case it then passes the event on to the holder's own listener. If
 * the holder has no current item yet, the event is still forwarded unchanged.
 */
package dashboard.chart

import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener

internal class ChartActionHandler(
    private val chartHolder: DashboardChartViewHolder
) : DashboardEventListener {
    override fun onEvent(action: DashboardEvent) {
        when (action) {
            is DashboardEvent.RefreshStatistic.RefreshDayStatistic -> {
                chartHolder.currentItem?.let {
                    it.selectedPages = it.selectedPages.copy(day = action.page)
                    chartHolder.bind(it)
                }
                chartHolder.actionHandler.onEvent(action)
            }
            is DashboardEvent.RefreshStatistic.RefreshWeekStatistic -> {
                chartHolder.currentItem?.let {
                    it.selectedPages = it.selectedPages.copy(week = action.page)
                    chartHolder.bind(it)
                }
                chartHolder.actionHandler.onEvent(action)
            }
            is DashboardEvent.RefreshStatistic.RefreshMonthStatistic -> {
                chartHolder.currentItem?.let {
                    it.selectedPages = it.selectedPages.copy(month = action.page)
                    chartHolder.bind(it)
                }
                chartHolder.actionHandler.onEvent(action)
            }
            else -> {
                chartHolder.actionHandler.onEvent(action)
            }
        }
    }
}
