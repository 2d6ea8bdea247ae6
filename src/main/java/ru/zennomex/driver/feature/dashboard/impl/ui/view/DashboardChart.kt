/*
 * Draws a bar chart for one list of day, week or month pages and lets the user pick a bar by
 * tapping it. A caller assigns chartData; onLayout then derives chartBounds, plotBounds and one
 * slot rect per page with layoutRects. onDraw reads those same bounds to paint three dashed scale
 * lines, the bars, a label pill under each slot via drawPeriod, and the scale values. onTouchEvent
 * hit-tests against those slot rects on press and release. Assigning chartData does not itself
 * recompute the rects, so a layout pass must follow before drawing and touches match the new data.
 */
package ru.zennomex.driver.feature.dashboard.impl.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import colors.ColorResolver
import app.ui.drawable.CornerDrawable
import app.insets.TypefaceLoader
import ru.zennomex.driver.R
import app.driver.model.StatisticsPeriod
import app.driver.model.StatisticsPeriod.ByDays.DayPage
import app.driver.model.StatisticsPeriod.ByMonths.MonthPage
import app.driver.model.StatisticsPeriod.ByWeeks.WeekPage
import app.ui.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Chart bars layout: week bars (by days), month bars (by weeks) and year bars (by months).
 * Simple vertical bars interaction:
 * - Click on the bar selects chart period and updates chart
 * - At least one bar should be selected
 */
internal class DashboardChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /* Chart data */
    data class ChartData<T>(
        val periods: List<T>,
        val selectedPageIndex: Int,
        val maxValue: Long,
        val onClickListener: (T) -> Unit
    ) {
        /**
         * This is 3.57% of maxValue and acts as the minimum height for any positive total. With
         * maxValue 1000 it is 35.7, so a total of 10 is drawn as tall as 35.7.
         */
        val scaledMaxValue = maxValue * 3.57F / 100
        /**
         * The kind of chart is decided only by the first element's type, so periods must be
         * non-empty; first() throws on an empty list.
         */
        fun isDayChart() = periods.first() is StatisticsPeriod.ByDays.DayPage
        fun isMonthChart() = periods.first() is StatisticsPeriod.ByMonths.MonthPage
        fun isWeekChart() = periods.first() is StatisticsPeriod.ByWeeks.WeekPage
    }

    /**
     * It is indexed directly with Calendar.MONTH, which runs 0–11, to label week ranges.
     */
    private val shortMonthNames = resources.getStringArray(R.array.wilhelm_short_months_names)
    /**
     * The formatters use the default locale at construction. "d" gives the day of month, "EEE" a
     * short weekday and "LLL" a standalone short month name.
     */
    var dayFormatter = SimpleDateFormat("d", Locale.getDefault())
    var weekDayFormatter = SimpleDateFormat("EEE", Locale.getDefault())
    var monthFormatter = SimpleDateFormat("LLL", Locale.getDefault())

    /* Styles */
    @ColorInt
    private var activeColor = Color.BLACK
    /**
     * This paint is reset and reconfigured for each draw phase. drawPeriod also overwrites its
     * color with the pill fill, so each bar sets its color again before drawing.
     */
    private val columnPaint = Paint()
    private val textPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        typeface = TypefaceLoader.loadTypeface(context, TypefaceLoader.RobotoFont.REGULAR)
        textSize = TEXT_SIZE.toFloat()
    }

    private val periodBackground = CornerDrawable().apply {
        val rxy = PERIOD_HEIGHT / 2
        val maxr = Int.MAX_VALUE
        // Fixed circle around the corner
        if (abs(min(maxr, PERIOD_HEIGHT) / 2 - rxy) <= 4) {
            // min(Int.MAX_VALUE, PERIOD_HEIGHT) / 2 equals rxy, so the difference is 0 and this
            // branch sets the radius. For a 120 px PERIOD_HEIGHT that gives 56 px, slightly under
            // half the pill height.
            setCornerRadius(min(maxr, PERIOD_HEIGHT) / 2 - 4)
        } else {
            setCornerRadius(rxy)
        }
    }

    /**
     * This is the view area inside padding, set in onLayout. Until then it is empty, so
     * onTouchEvent rejects every touch.
     */
    private val chartBounds = RectF()
    /**
     * This equals chartBounds with the bottom strip removed for the pill and weekday text. Bars
     * grow upward from its bottom edge.
     */
    private val plotBounds = RectF()

    /* Touch-test bounds */
    private val dayRects = MutableList(7) { RectF() }
    /**
     * layoutRects and onDraw index these lists by period position, so a chart may have at most 7
     * day, 3 week or 6 month pages.
     */
    private val weekRects = MutableList(3) { RectF() }
    private val monthRects = MutableList(6) { RectF() }

    /**
     * onTouchEvent replaces this with a copy that has a new selectedPageIndex, then redraws.
     */
    var chartData: ChartData<*>? = null
    /**
     * The page hit on ACTION_DOWN is kept here. On ACTION_UP it must be the same object, compared
     * by reference, for the tap to count.
     */
    private var pressedDay: DayPage? = null
    private var pressedWeek: WeekPage? = null
    private var pressedMonth: MonthPage? = null

    /* Cached temporary values */
    private val textBounds = Rect()

    init {
        if (attrs != null) {
            // Index 0 is the first attribute of the DashboardChart styleable. It is read as a
            // color, and black is kept when it is absent.
            val array = context.obtainStyledAttributes(attrs, R.styleable.DashboardChart)
            activeColor = array.getColor(0, activeColor)
            array.recycle()
        }
    }

    /* Methods */

    /** Round value up to hundred place */
    internal fun Long.roundUpToHundred(): Long {
        // Integer division floors, so adding 99 first rounds up: 101 becomes 200, 100 stays 100
        // and 0 stays 0.
        return ((this + 99) / 100) * 100
    }

    /** Layout rects for all provided periods inside a chart-bounds */
    private fun <T> layoutRects(periods: List<T>, rects: List<RectF>, width: Int) {
        // The space left after all slots is split evenly between them. For example, 1000 px with 7
        // slots of 120 px gives (1000 − 840) / 6 ≈ 26.7 px. With a single period the divisor is 0
        // and the float gap is infinite, but it is only added after the last slot. When the slots
        // are wider than the view, the gap is negative and slots overlap.
        val columnsGap = (chartBounds.width() - (periods.size * width)) / (periods.size - 1)
        var leftGap = chartBounds.left
        periods.forEachIndexed { index, _ ->
            rects[index].set(
                leftGap,
                chartBounds.top,
                leftGap + width,
                chartBounds.bottom
            )
            // Each step adds the slot width plus the gap, so the first slot starts at the left
            // edge and the last ends at the right edge.
            leftGap += rects[index].width() + columnsGap
        }
    }

    /* Paint Events */
    override fun onDraw(canvas: Canvas) {
        // The property is copied into a local so the null check smart-casts it.
        val chartData = chartData
        if (width == 0 || height == 0 || chartData == null)
            return

        /* Scale lines */
        val topLimit = plotBounds.top + PADDING
        // The top line sits PADDING below plotBounds.top, leaving room for its value label. ys is
        // reused later to place the three scale labels.
        val bottomLimit = plotBounds.bottom
        val ys = floatArrayOf(bottomLimit, (bottomLimit + topLimit) / 2, topLimit)
        columnPaint.apply {
            reset()
            flags = flags or Paint.ANTI_ALIAS_FLAG
            color = ColorResolver.getColor(context, R.color.dashboard_chart_scale_lines_color)
            style = Paint.Style.STROKE
            // Dash and gap are both DASH_LENGTH, and the pattern starts half a dash in.
            pathEffect = DashPathEffect(
                floatArrayOf(DASH_LENGTH.toFloat(), DASH_LENGTH.toFloat()),
                DASH_LENGTH.toFloat() / 2F
            )
        }
        for (idx in 0..2) {
            canvas.drawLine(
                plotBounds.left,
                ys[idx],
                plotBounds.right,
                ys[idx],
                columnPaint
            )
        }
        /* Columns */
        if (chartData.isDayChart()) {
            columnPaint.apply {
                reset()
                flags = flags or Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
            }
            chartData.periods.forEachIndexed { index, any ->
                val dayPage = any as DayPage
                val isSelected = index == chartData.selectedPageIndex
                dayRects[index].let { rect ->
                    /* Column */
                    columnPaint.color =
                        if (isSelected) activeColor else ColorResolver.getColor(
                            context,
                            R.color.dashboard_chart_column_color_inactive
                        )
                    // A column whose width equals twice its corner radius has fully rounded ends.
                    val cornerRadius = (DAY_COLUMN_WIDTH / 2F)
                    val columnWidth = DAY_COLUMN_WIDTH * 1F
                    // Totals of zero or less draw nothing. Other totals are raised to at least
                    // scaledMaxValue and scaled so that maxValue reaches the top dashed line. For
                    // example, with maxValue 1000 and 252 px of usable height, 500 gives 126 px.
                    val columnHeight = if (dayPage.totals.wholeUnits <= 0) {
                        0F
                    } else {
                        max(dayPage.totals.wholeUnits.toFloat(), chartData.scaledMaxValue)
                    } / chartData.maxValue * (plotBounds.height() - PADDING)
                    // This centers the narrow column inside its wider slot rect.
                    val columnLeft = rect.left + ((rect.width() - columnWidth) / 2F)
                    canvas.drawRoundRect(
                        columnLeft,
                        plotBounds.bottom - columnHeight,
                        columnLeft + columnWidth,
                        plotBounds.bottom,
                        cornerRadius,
                        cornerRadius,
                        columnPaint
                    )
                    /* Texts */
                    val dayOfMonth = dayFormatter.format(dayPage.from)
                    val dayOfWeek = weekDayFormatter.format(dayPage.from).lowercase(Locale.getDefault())
                    // The day of month becomes the pill title, and the lowercased weekday is drawn
                    // above the pill.
                    drawPeriod(dayOfMonth, dayOfWeek, isSelected, canvas, rect)
                }
            }
        } else if (chartData.isWeekChart()) {
            columnPaint.apply {
                reset()
                flags = flags or Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                // This color is replaced per page below, because drawPeriod changes it between
                // pages.
                color = ColorResolver.getColor(context, R.color.dashboard_chart_column_color_inactive)
            }
            chartData.periods.forEachIndexed { index, any ->
                val weekPage = any as WeekPage
                val isSelected = index == chartData.selectedPageIndex
                weekRects[index].let { rect ->
                    var columnLeft = rect.left + ((rect.width() - WEEK_GROUP_WIDTH) / 2F)
                    /* Columns */
                    columnPaint.color =
                        if (isSelected) activeColor else ColorResolver.getColor(
                            context,
                            R.color.dashboard_chart_column_color_inactive
                        )
                    // Each total in the week becomes a thin bar, placed left to right from the
                    // start of the centered group. Heights use the same rule as day columns.
                    weekPage.totals.forEach { amountPart ->
                        val cornerRadius = (WEEK_BAR_WIDTH / 2F)
                        val columnWidth = WEEK_BAR_WIDTH * 1F
                        val columnHeight = if (amountPart.wholeUnits <= 0) {
                            0F
                        } else {
                            max(amountPart.wholeUnits.toFloat(), chartData.scaledMaxValue)
                        } / chartData.maxValue * (plotBounds.height() - PADDING)
                        canvas.drawRoundRect(
                            columnLeft,
                            plotBounds.bottom - columnHeight,
                            columnLeft + columnWidth,
                            plotBounds.bottom,
                            cornerRadius,
                            cornerRadius,
                            columnPaint
                        )
                        // Bars step by 8 + 4 dp, so seven bars span 7 × 8 + 6 × 4 = 80 dp, the
                        // group width.
                        columnLeft += (WEEK_BAR_WIDTH + WEEK_BAR_GAP)
                    }
                    /* Texts */
                    val leftDate = dayFormatter.format(weekPage.from)
                    val rightDate = dayFormatter.format(weekPage.to)
                    // The month name comes from the week's end date, so a week crossing two months
                    // shows the later one.
                    Calendar.getInstance().apply { timeInMillis = weekPage.to.time }.let {
                        val month = shortMonthNames[it.get(Calendar.MONTH)]
                        drawPeriod("$leftDate – $rightDate $month", "", isSelected, canvas, rect)
                    }
                }
            }
        } else if (chartData.isMonthChart()) {
            columnPaint.apply {
                reset()
                flags = flags or Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                color = ColorResolver.getColor(context, R.color.dashboard_chart_column_color_inactive)
            }
            chartData.periods.forEachIndexed { index, any ->
                val monthPage = any as MonthPage
                val isSelected = index == chartData.selectedPageIndex
                monthRects[index].let { rect ->
                    /* Columns */
                    columnPaint.color =
                        if (isSelected) activeColor else ColorResolver.getColor(
                            context,
                            R.color.dashboard_chart_column_color_inactive
                        )
                    val cornerRadius = (MONTH_COLUMN_WIDTH / 2F)
                    val columnWidth = MONTH_COLUMN_WIDTH * 1F
                    val columnHeight = if (monthPage.totals.wholeUnits <= 0) {
                        0F
                    } else {
                        max(monthPage.totals.wholeUnits.toFloat(), chartData.scaledMaxValue)
                    } / chartData.maxValue * (plotBounds.height() - PADDING)
                    val columnLeft = rect.left + ((rect.width() - columnWidth) / 2F)
                    canvas.drawRoundRect(
                        columnLeft,
                        plotBounds.bottom - columnHeight,
                        columnLeft + columnWidth,
                        plotBounds.bottom,
                        cornerRadius,
                        cornerRadius,
                        columnPaint
                    )
                    /* Texts */
                    monthFormatter.format(monthPage.from).let {
                        // Only the first character is title-cased, using the default locale. After
                        // dots are removed, at most three characters are kept; shorter names are
                        // kept whole.
                        val capitalizedMonth = if (it.isNotEmpty()) {
                            StringBuilder().apply {
                                append(
                                    if (it[0].isLowerCase()) {
                                        it[0].titlecase(Locale.getDefault())
                                    } else {
                                        it[0]
                                    }
                                )
                                append(it.substring(1))
                            }.toString()
                        } else {
                            it
                        }
                        // Remove dots and keep the first three characters
                        capitalizedMonth.replace(".", "").take(3)
                    }.let {
                        // Month charts have no subtitle, so an empty string is drawn above the
                        // pill.
                        drawPeriod(it, "", isSelected, canvas, rect)
                    }
                }
            }
        }

        /* Caption and values */
        if (chartData.maxValue != 0L) {
            // When the first page is selected, the scale values are right-aligned at the right
            // edge; otherwise they are left-aligned at the left edge.
            val toLeft = chartData.selectedPageIndex != 0
            textPaint.apply {
                color = ColorResolver.getColor(context, R.color.dashboard_chart_scale_text_color)
                isFakeBoldText = false
                textAlign = if (toLeft) Paint.Align.LEFT else Paint.Align.RIGHT
            }
            /* Create 3 values */
            val text = chartData.maxValue.div(max(2, 1))
            var textIndex = 0
            repeat(3) {
                textIndex++
                val height = ys[textIndex - 1]
                val textValue = if (textIndex == 1) 0L else text * (textIndex - 1)
                textPaint.getTextBounds(textValue.toString(), 0, textValue.toString().length, textBounds)
                // The baseline sits PADDING / 2 above the line, shifted down by part of the text
                // height.
                canvas.drawText(
                    textValue.toString(),
                    if (toLeft) plotBounds.left else plotBounds.right,
                    height - PADDING / 2F + textBounds.height() / 1.5F,
                    textPaint
                )
            }
        }
    }

    /**
     * Fills a rounded pill over the bottom PERIOD_HEIGHT of the slot, centers title in it and
     * draws subTitle just above. It leaves columnPaint's color and textPaint's alignment and
     * weight changed for later code.
     */
    private fun drawPeriod(
        title: String,
        subTitle: String,
        isSelected: Boolean,
        canvas: Canvas,
        rect: RectF
    ) {
        columnPaint.color =
            if (isSelected) activeColor else ColorResolver.getColor(
                context,
                R.color.dashboard_chart_period_color_inactive
            )
        periodBackground.apply {
            setBounds(
                rect.left.toInt(),
                (rect.bottom - PERIOD_HEIGHT).toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()
            )
            setFillColor(columnPaint.color)
        }.draw(canvas)
        /* Texts */
        textPaint.apply {
            color = ColorResolver.getColor(
                context,
                if (isSelected) R.color.dashboard_chart_period_title_color_active else R.color.dashboard_chart_period_title_color_inactive
            )
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        // Centering is approximate: the baseline is placed at the pill's middle plus half the
        // measured text height.
        textPaint.getTextBounds(title, 0, title.length, textBounds)
        canvas.drawText(
            title,
            (rect.right + rect.left) / 2F,
            rect.bottom - PERIOD_HEIGHT / 2F + textBounds.height() / 2F,
            textPaint
        )
        textPaint.apply {
            isFakeBoldText = false
            color = ColorResolver.getColor(
                context,
                R.color.dashboard_chart_week_day_color
            )
            textAlign = Paint.Align.CENTER
        }
        textPaint.getTextBounds(subTitle, 0, subTitle.length, textBounds)
        // This places the subtitle GAP_SMALL plus PADDING / 2 above the pill. An empty subTitle
        // leaves nothing visible.
        canvas.drawText(
            subTitle,
            (rect.right + rect.left) / 2F,
            rect.bottom - PERIOD_HEIGHT - GAP_SMALL - PADDING / 2F + textBounds.height() / 2F,
            textPaint
        )
    }

    /**
     * This does nothing until the view has a size and chartData is set. The rect lists are filled
     * only here.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val chartData = chartData
        if (width == 0 || height == 0 || chartData == null)
            return

        chartBounds.set(paddingStart.toFloat(), paddingTop.toFloat(), (width - paddingEnd).toFloat(), (height - paddingBottom).toFloat())
        (PERIOD_HEIGHT + GAP_SMALL + GAP_MEDIUM + PADDING).let {
            // The reserved bottom strip is 40 + 4 + 8 + 16 = 68 dp, holding the pill, the weekday
            // text and the gaps.
            plotBounds.set(
                chartBounds.left,
                chartBounds.top,
                chartBounds.right,
                chartBounds.bottom - it
            )
        }

        /* Layout rects */
        if (chartData.isDayChart()) {
            layoutRects(chartData.periods, dayRects, DAY_RECT_WIDTH)
        } else if (chartData.isMonthChart()) {
            layoutRects(chartData.periods, monthRects, MONTH_RECT_WIDTH)
        } else if (chartData.isWeekChart()) {
            layoutRects(chartData.periods, weekRects, WEEK_RECT_WIDTH)
        }
    }

    /* Touch Events */

    /** Find pressed element for ByDays chart or return null */
    private fun hitTestDay(x: Float, y: Float, chartData: ChartData<DayPage>): DayPage? {
        // This returns the page under the point, or null when no slot contains it. It also returns
        // null when the hit page is the one already selected, found by reference through
        // selectedPageIndex, so tapping the current bar does nothing.
        dayRects.indexOfFirst { it.contains(x, y) }.let { foundIndex ->
            if (foundIndex > -1) {
                return chartData.periods[foundIndex].let { newItem ->
                    if (newItem === chartData.periods[chartData.selectedPageIndex]) {
                        /* Already selected, ignore */
                        return null
                    }
                    return newItem
                }
            }
            return null
        }
    }

    /** Find pressed element for ByMonths chart or return null */
    private fun hitTestMonth(x: Float, y: Float, chartData: ChartData<MonthPage>): MonthPage? {
        // Same lookup as hitTestDay, over monthRects.
        monthRects.indexOfFirst { it.contains(x, y) }.let { foundIndex ->
            if (foundIndex > -1) {
                return chartData.periods[foundIndex].let { newItem ->
                    if (newItem === chartData.periods[chartData.selectedPageIndex]) {
                        /* Already selected, ignore */
                        return null
                    }
                    return newItem
                }
            }
            return null
        }
    }

    /** Find pressed element for ByWeeks chart or return null */
    private fun hitTestWeek(x: Float, y: Float, chartData: ChartData<WeekPage>): WeekPage? {
        // Same lookup as hitTestDay, over weekRects.
        weekRects.indexOfFirst { it.contains(x, y) }.let { foundIndex ->
            if (foundIndex > -1) {
                return chartData.periods[foundIndex].let { newItem ->
                    if (newItem === chartData.periods[chartData.selectedPageIndex]) {
                        /* Already selected, ignore */
                        return null
                    }
                    return newItem
                }
            }
            return null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false for a press outside chartBounds means the view does not receive the rest
        // of that gesture.
        if (!chartBounds.contains(event.x, event.y))
            return false

        chartData?.let { chartData ->
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    when {
                        // The casts are unchecked; only the first element's type was tested.
                        chartData.isDayChart() -> pressedDay = hitTestDay(x, y, chartData as ChartData<DayPage>)
                        chartData.isWeekChart() -> pressedWeek = hitTestWeek(x, y, chartData as ChartData<WeekPage>)
                        chartData.isMonthChart() -> pressedMonth = hitTestMonth(x, y, chartData as ChartData<MonthPage>)
                    }
                }
                // A tap counts only if release lands on the same unselected page recorded at
                // press. Sliding onto another bar cancels it.
                MotionEvent.ACTION_UP -> {
                    when {
                        chartData.isDayChart() -> hitTestDay(x, y, chartData as ChartData<DayPage>)?.let { foundItem ->
                            if (pressedDay === foundItem) {
                                // The selection is stored before invalidate, so the redraw shows
                                // it. periods is unchanged, so the existing rects still match.
                                // Only then is the listener told.
                                this.chartData = chartData.copy(
                                    selectedPageIndex = chartData.periods.indexOf(foundItem)
                                )
                                invalidate()
                                chartData.onClickListener.invoke(foundItem)
                            }
                        }
                        chartData.isWeekChart() -> hitTestWeek(x, y, chartData as ChartData<WeekPage>)?.let { foundItem ->
                            if (pressedWeek === foundItem) {
                                this.chartData = chartData.copy(
                                    selectedPageIndex = chartData.periods.indexOf(foundItem)
                                )
                                invalidate()
                                chartData.onClickListener.invoke(foundItem)
                            }
                        }
                        chartData.isMonthChart() -> hitTestMonth(x, y, chartData as ChartData<MonthPage>)?.let { foundItem ->
                            if (pressedMonth === foundItem) {
                                this.chartData = chartData.copy(
                                    selectedPageIndex = chartData.periods.indexOf(foundItem)
                                )
                                invalidate()
                                chartData.onClickListener.invoke(foundItem)
                            }
                        }
                    }

                }
            }
        }
        // Any event inside chartBounds is consumed, including moves, even when chartData is null.
        return true
    }

    companion object {
        /**
         * Sizes are converted to pixels once, when the companion is initialized.
         */
        private val PADDING = DeviceUtils.dpToPx(16)
        private val PERIOD_HEIGHT = DeviceUtils.dpToPx(40)
        private val GAP_SMALL = DeviceUtils.dpToPx(4)
        private val GAP_MEDIUM = DeviceUtils.dpToPx(8)

        private val DAY_RECT_WIDTH = DeviceUtils.dpToPx(40)
        private val MONTH_RECT_WIDTH = DAY_RECT_WIDTH
        private val WEEK_RECT_WIDTH = DeviceUtils.dpToPx(104)

        private val DAY_COLUMN_WIDTH = DeviceUtils.dpToPx(24)
        private val MONTH_COLUMN_WIDTH = DAY_COLUMN_WIDTH
        private val WEEK_GROUP_WIDTH = DeviceUtils.dpToPx(80)
        private val WEEK_BAR_WIDTH = DeviceUtils.dpToPx(8)
        /**
         * The gap is half the pixel bar width, using integer division.
         */
        private val WEEK_BAR_GAP = WEEK_BAR_WIDTH / 2
        private val DASH_LENGTH = DeviceUtils.dpToPx(4)
        private val TEXT_SIZE = DeviceUtils.dpToPx(14)
    }
}
