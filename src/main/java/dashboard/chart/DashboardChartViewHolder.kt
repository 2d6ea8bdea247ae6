/*
 * Shows the dashboard's period statistics as a three-page pager for days, weeks and months, with a
 * titled page indicator above it. bind keeps the item as currentItem, hands its selected pages and
 * three periods to DashboardChartAdapter, scrolls to the page for the item's aggregation type, and
 * titles the first indicator page with the selected day. Bar taps go through ChartActionHandler,
 * which updates currentItem and calls bind again before forwarding to actionHandler. Swiping to
 * another page changes currentItem's aggregation type and reports it. The indicator follows the
 * scroll and can also switch the page itself.
 */
package dashboard.chart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.decor.SpacingItemDecoration
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.locale.LocalizedFormatter as LocalizeDateFormatUseCase
import app.sheet2.inflateView as inflateWithDefaults
import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener
import orders.history.AggregationPeriod
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ButtonPageIndicator
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

internal class DashboardChartViewHolder(
    parent: ViewGroup,
    localizeDateFormatUseCase: LocalizeDateFormatUseCase,
    val actionHandler: DashboardEventListener
) : HeatMapViewHolder<DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem>(
    parent.inflateWithDefaults(R.layout.dashboard_chart_view_holder)
) {
    private val pageIndicator: ButtonPageIndicator = itemView.findViewById(R.id.chatPagerIndicator)
    private val chartPager: ViewPager2 = itemView.findViewById(R.id.chartViewPager)
    private val pagerAdapter = DashboardChartAdapter(
        ChartActionHandler(this@DashboardChartViewHolder),
        localizeDateFormatUseCase
    )

    /**
     * Localized from the fixed pattern once per holder. It is used for the first indicator title
     * when the selected day is neither today nor yesterday.
     */
    private var dayOfMonthFormatter: SimpleDateFormat =
        localizeDateFormatUseCase.execute("d MMM")

    /**
     * Null until the first bind, so the page callback ignores selections made before then.
     * ChartActionHandler reads and mutates it.
     */
    var currentItem: DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem? = null

    init {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. Taking it lets
        // nested scrolling be turned off and the spacing decoration be added.
        val recyclerView = chartPager.getChildAt(0) as RecyclerView
        recyclerView.isNestedScrollingEnabled = false
        chartPager.adapter = pagerAdapter

        // Gives the pages the padding dimension as spacing, with the left and right factors both 1
        // at every position.
        val simpleOffsetDecorator = SpacingItemDecoration(
            0, itemView.resources.getDimensionPixelSize(R.dimen.dim_material_padding),
            object : SpacingItemDecoration.OffsetProvider {
                override fun leftFactor(view: View, position: Int) = 1f
                override fun rightFactor(view: View, position: Int) = 1f
            }
        )
        recyclerView.addItemDecoration(simpleOffsetDecorator)

        pageIndicator.setOnPageSelectedListener { page -> chartPager.setCurrentItem(page, true) }

        chartPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                pageIndicator.updateIndicatorPosition(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // Returns when nothing is bound yet. When bind scrolls to the page matching the
                // item's type, the check below finds no change and sends no event, so a rebind
                // does not emit ChangeAggregation again.
                val item = currentItem ?: return
                // Page order follows the data list built in bind; any other position falls back to
                // DAYS.
                val aggregationType = when (position) {
                    0 -> AggregationPeriod.DAYS
                    1 -> AggregationPeriod.WEEKS
                    2 -> AggregationPeriod.MONTHS
                    else -> AggregationPeriod.DAYS
                }
                if (item.aggregationType == aggregationType) {
                    return
                }
                // The item is updated before the event, so a later bind of the same item scrolls
                // to this page.
                item.aggregationType = aggregationType
                actionHandler.onEvent(DashboardEvent.ChangeAggregation(aggregationType))
            }
        })
    }

    override fun bind(item: DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem) {
        super.bind(item)
        // Checked before currentItem is replaced. The first bind jumps to the page without
        // animation; later binds animate.
        val isFirstBind = currentItem == null
        currentItem = item
        val data = listOf(item.byDays, item.byWeeks, item.byMonths)
        // The selection is set before the items and the refresh, so the rebound pages read the new
        // selection.
        pagerAdapter.selectedPages = item.selectedPages
        pagerAdapter.items = data
        pagerAdapter.notifyDataSetChanged()
        val scrollPage = when (item.aggregationType) {
            AggregationPeriod.DAYS -> 0
            AggregationPeriod.WEEKS -> 1
            AggregationPeriod.MONTHS -> 2
        }
        chartPager.setCurrentItem(scrollPage, !isFirstBind)
        // Titles are reset on every bind, and the first one is then replaced by the date text
        // built below.
        pageIndicator.setPageTitles(
            getPageTitles(),
            pageNumber = 0,
            animateFirstAppearing = false
        )
        // The selected day's start and the current time are both cut to local midnight and
        // compared. For example, a day page starting at 15:30 on the day before now cuts to the
        // same midnight as today minus one day, so the title is the yesterday string. Any other
        // day uses the d MMM format.
        val dayPage = item.selectedPages.day
        val dayCalendar = Calendar.getInstance().apply {
            timeInMillis = dayPage.from.time
        }
        val calendar = Calendar.getInstance().apply {
            timeInMillis = dayCalendar.timeInMillis
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        val today = Calendar.getInstance().let { currentDay ->
            Calendar.getInstance().apply {
                timeInMillis = currentDay.timeInMillis
                this[Calendar.HOUR_OF_DAY] = 0
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
            }
        }
        val isToday = today.timeInMillis == calendar.timeInMillis
        val isYesterday =
            calendar.timeInMillis == Calendar.getInstance().apply {
                timeInMillis = today.timeInMillis
                add(Calendar.DAY_OF_MONTH, -abs(1))
            }.timeInMillis
        val textDate = when {
            isToday -> itemView.resources.getString(R.string.dashboard_today)
            isYesterday -> itemView.resources.getString(R.string.dashboard_yesterday)
            else -> dayOfMonthFormatter.format(calendar.time)
        }
        pageIndicator.setPageTitle(textDate, 0)
    }

    /**
     * Titles in pager order; the else branch is never reached for indices 0 to 2.
     */
    private fun getPageTitles() =
        Array(3) { i ->
            when (i) {
                0 -> itemView.resources.getString(R.string.dashboard_today)
                1 -> itemView.resources.getString(R.string.dashboard_week)
                2 -> itemView.resources.getString(R.string.dashboard_month)
                else -> ""
            }
        }
}
