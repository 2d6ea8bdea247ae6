/*
 * Binds the three chart pages of the dashboard pager, one per StatisticsPeriod in items, to a
 * shared layout that shows a formatted total and a DashboardChart. Each bind picks the selected
 * bar from selectedPages for the matching period kind, checks the expected page count, builds
 * chart data with a rounded maximum and a tap callback, and forces the chart to remeasure and
 * redraw. Tapping a bar sends a refresh event through actionHandler. Tapping the total sends a
 * totals event built from the statistic the holder remembers. items and selectedPages are plain
 * fields, so the caller sets both and then notifies the adapter.
 */
package dashboard.chart

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.model.StatisticsPeriod
import app.locale.LocalizedFormatter as LocalizeDateFormatUseCase
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRippleBackground
import app.ui.drawable.CornerDrawable
import colors.ColorResolver
import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener
import orders.history.AggregationPeriod
import orders.history.SelectedPages
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.dashboard.impl.ui.view.DashboardChart

internal class DashboardChartAdapter(
    private val actionHandler: DashboardEventListener,
    private val localizeDateFormatUseCase: LocalizeDateFormatUseCase
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One entry per pager page. An entry's position decides which page it fills, and getItemCount
     * follows the list's size.
     */
    internal var items: List<StatisticsPeriod> = listOf()
    /**
     * Shared by every page and by the click listener in ChartViewHolder. When null, each chart
     * selects its last page, and the totals click falls back to the period's last page.
     */
    var selectedPages: SelectedPages? = null

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The pager's list is made non-focusable in touch mode, so a touch does not move focus
        // onto it.
        recyclerView.isFocusableInTouchMode = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ChartViewHolder. The statistic is
        // stored on the holder so its click listener later reads the period bound here.
        val chartHolder = holder as ChartViewHolder
        val periodStatistic = items[position]
        chartHolder.statistic = periodStatistic
        val totals = periodStatistic.totals
        val totalMoney = totals.totalRevenue
        // Ratio of the sign dimension to the current text size, both in pixels. For example, 24 px
        // against a 48 px text gives 0.5, so the sign is drawn at half size.
        val relativeSize =
            chartHolder.itemView.resources.getDimensionPixelSize(R.dimen.dashboard_ruble_sign_size) /
                chartHolder.totalTextView.textSize
        val totalText = SpannableStringBuilder(totalMoney.formatPlain())
        // Appends the rouble sign scaled relative to the total text size
        kotlinx.coroutines.a_2.b(
            totalText,
            " ${chartHolder.itemView.resources.getString(R.string.russian_rouble_sign)}",
            RelativeSizeSpan(relativeSize)
        )
        chartHolder.totalTextView.text = totalText
        // Only a positive whole-unit total makes the sum clickable and shows the net block.
        // INVISIBLE, unlike GONE, keeps the block's space, so the layout does not shift between
        // pages.
        val isSelectedDay = totalMoney.wholeUnits > 0
        chartHolder.sumLayout.isClickable = isSelectedDay
        chartHolder.netLayout.visibility = if (isSelectedDay) View.VISIBLE else View.INVISIBLE
        // Any other period kind leaves the chart as the holder last had it; only the total is
        // updated.
        when (periodStatistic) {
            is StatisticsPeriod.ByDays -> {
                val chartView = chartHolder.dashboardChart
                val pages = periodStatistic.pages
                // With no saved day, the last page is selected. A saved day that is not among the
                // pages gives indexOf -1, which coerceIn turns into 0, the first page. With 7
                // pages, null gives 6 and a missing day gives 0.
                val selectedPage =
                    selectedPages?.day?.let { pages.indexOf(it).coerceIn(0, pages.lastIndex) }
                        ?: pages.lastIndex
                // The bind fails with IllegalArgumentException unless there are exactly seven day
                // pages; with seven pages, the index check holds after the clamp above.
                require(pages.size == 7 && selectedPage in 0..pages.lastIndex) {
                    "\u0414\u0430\u043d\u043d\u044b\u0435 \u0434\u043b\u044f \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u0434\u043d\u0435\u0439 \u0434\u043e\u043b\u0436\u043d\u044b \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c 7 \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u043e\u0432"
                }
                // The largest whole-unit page total, rounded by the chart's roundUpToHundred, sets
                // the scale; totals of 40, 1250 and 870 give 1250 before rounding. The trailing
                // lambda runs on a bar tap and reports that page as a day refresh.
                chartView.chartData = DashboardChart.ChartData(
                    pages,
                    selectedPage,
                    maxValue = with(chartView) { (pages.maxOfOrNull { it.totals.wholeUnits }
                        ?: pages[0].totals.wholeUnits).roundUpToHundred() }
                ) { page ->
                    actionHandler.onEvent(DashboardEvent.RefreshStatistic.RefreshDayStatistic(page))
                }
                // New chart data changes what the chart measures and draws, so it is laid out
                // again and then redrawn.
                chartView.requestLayout()
                chartView.invalidate()
            }
            is StatisticsPeriod.ByWeeks -> {
                val chartView = chartHolder.dashboardChart
                val pages = periodStatistic.pages
                val selectedPage =
                    selectedPages?.week?.let { pages.indexOf(it).coerceIn(0, pages.lastIndex) }
                        ?: pages.lastIndex
                // Requires exactly three week pages.
                require(pages.size == 3 && selectedPage in 0..pages.lastIndex) {
                    "\u0414\u0430\u043d\u043d\u044b\u0435 \u0434\u043b\u044f \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u043d\u0435\u0434\u0435\u043b\u044c \u0434\u043e\u043b\u0436\u043d\u044b \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c 3 \u044d\u043b\u043c\u0435\u043d\u0442\u043e\u0432"
                }
                chartView.chartData = DashboardChart.ChartData(
                    pages,
                    selectedPage,
                    maxValue = with(chartView) {
                        (pages.flatMap { it.totals }.maxOfOrNull { it.wholeUnits } ?: 0L).coerceAtLeast(0L).roundUpToHundred()
                    }
                ) { page ->
                    actionHandler.onEvent(DashboardEvent.RefreshStatistic.RefreshWeekStatistic(page))
                }
                chartView.requestLayout()
                chartView.invalidate()
            }
            is StatisticsPeriod.ByMonths -> {
                val chartView = chartHolder.dashboardChart
                val pages = periodStatistic.pages
                val selectedPage =
                    selectedPages?.month?.let { pages.indexOf(it).coerceIn(0, pages.lastIndex) }
                        ?: pages.lastIndex
                // Requires exactly six month pages.
                require(pages.size == 6 && selectedPage in 0..pages.lastIndex) {
                    "\u0414\u0430\u043d\u043d\u044b\u0435 \u0434\u043b\u044f \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u043c\u0435\u0441\u044f\u0446\u0435\u0432 \u0434\u043e\u043b\u0436\u043d\u044b \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c 6 \u044d\u043b\u043c\u0435\u043d\u0442\u043e\u0432"
                }
                chartView.chartData = DashboardChart.ChartData(
                    pages,
                    selectedPage,
                    maxValue = with(chartView) { (pages.maxOfOrNull { it.totals.wholeUnits }
                        ?: pages[0].totals.wholeUnits).roundUpToHundred() }
                ) { page ->
                    actionHandler.onEvent(DashboardEvent.RefreshStatistic.RefreshMonthStatistic(page))
                }
                chartView.requestLayout()
                chartView.invalidate()
            }
            else -> Unit
        }
    }

    /**
     * Every position gets the same holder type, so viewType is not used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ChartViewHolder(
        parent,
        localizeDateFormatUseCase
    )

    /**
     * Inner, so its click listener reads the adapter's current selectedPages and actionHandler at
     * click time rather than at creation.
     */
    private inner class ChartViewHolder(
        parent: ViewGroup,
        val localizeDateFormatUseCase: LocalizeDateFormatUseCase
    ) : RecyclerView.ViewHolder(
        parent.inflateWithDefaults(R.layout.dashboard_chart_pager_view_holder)
    ) {
        val totalTextView: TextView = itemView.findViewById(R.id.totalTextView)
        val dashboardChart: DashboardChart = itemView.findViewById(R.id.dashboardChart)
        val sumLayout: View = itemView.findViewById(R.id.sumLayout)
        val netLayout: View = itemView.findViewById(R.id.netLayout)

        // Set on each bind and read by the sum click listener. It is null before the first bind,
        // and a click then does nothing.
        var statistic: StatisticsPeriod? = null

        init {
            // Each of the chart's three formatters is replaced by a localized one built from its
            // own pattern, then the chart is redrawn with them.
            dashboardChart.dayFormatter =
                localizeDateFormatUseCase.execute(dashboardChart.dayFormatter.toPattern())
            dashboardChart.weekDayFormatter =
                localizeDateFormatUseCase.execute(dashboardChart.weekDayFormatter.toPattern())
            dashboardChart.monthFormatter =
                localizeDateFormatUseCase.execute(dashboardChart.monthFormatter.toPattern())
            dashboardChart.invalidate()
            // Month statistics fall into the else branch, so clicking the month total sends no
            // event.
            sumLayout.setOnClickListener {
                // The selected page's totals (the period is loaded for that page) open their details.
                when (statistic) {
                    is StatisticsPeriod.ByDays -> {
                        val period = statistic as StatisticsPeriod.ByDays
                        // With no saved page, the period's last page is used. The event carries
                        // the period's totals, its aggregation kind and the page's from/to pair.
                        val page = selectedPages?.day ?: period.pages.last()
                        actionHandler.onEvent(DashboardEvent.ShowTotals(
                            DashboardEvent.ShowTotals.TotalsData(period.totals, AggregationPeriod.DAYS, page.from to page.to)))
                    }
                    is StatisticsPeriod.ByWeeks -> {
                        val period = statistic as StatisticsPeriod.ByWeeks
                        val page = selectedPages?.week ?: period.pages.last()
                        actionHandler.onEvent(DashboardEvent.ShowTotals(
                            DashboardEvent.ShowTotals.TotalsData(period.totals, AggregationPeriod.WEEKS, page.from to page.to)))
                    }
                    else -> Unit
                }
            }
            // A rounded, filled background is assigned before setRippleBackground is applied to
            // the same view.
            sumLayout.background = CornerDrawable().apply {
                setCornerRadius(
                    sumLayout.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_1)
                )
                setFillColor(ColorResolver.getColor(sumLayout.context, R.color.dashboard_background))
            }
            sumLayout.setRippleBackground()
        }
    }
}
