/*
 * Shows a period picker of day, week and month labels, an expand button, a back button and a
 * horizontal list of order-history filter pages. setParams stores the chosen period, builds that
 * period's page list with the matching page flagged selected, hands it to the adapter and scrolls
 * so the selected page sits centred. Tapping a label sets aggregationType, whose setter replays
 * animateExpansion with the current expanded state, while the expand button flips that state.
 * Centring waits for layout through ScrollToPositionListener, which also adds the margin
 * decoration once.
 */
package ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector

import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.filter.FilterPage
import app.dashboard.filter.FilterPageAdapter
import app.dashboard.filter.FilterSelectorOutlineProvider
import app.decor.SpacingItemDecoration
import app.logging.Logger
import app.result2.ResultListener
import app.sheet2.SheetDimens
import app.sheet2.postPaddingUpdate
import orders.history.AggregationPeriod
import orders.history.OrdersHistoryParams
import ru.zennomex.driver.R

class OrderHistoryFilterSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val adapter = FilterPageAdapter()
    /**
     * Stored here and also pushed to the adapter, so page items report to the same listener the
     * selector holds.
     */
    var eventHandler: ResultListener? = null
        set(value) {
            adapter.listener = value
            field = value
        }

    private val slidingBackground: View
    private val expandButton: View
    val filterTypesLayout: ViewGroup
    private val filterRecyclerView: RecyclerView

    private val bottomSheetCornerRadius = resources
        .getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius)
        .toFloat()

    private val filterTypeItemHeight =
        resources.getDimensionPixelSize(R.dimen.dashboard_filter_selector_filter_type_item_height)

    private val background = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
    }

    /**
     * Written at the end of animateExpansion; the expand button toggle and the aggregationType
     * setter both read it to pick the next animation.
     */
    var expanded = false

    var backButtonClickListener: (() -> Unit)? = null

    /**
     * Setting this leaves the expanded state as it is and re-runs animateExpansion with it, so the
     * newly chosen label moves into the visible slot.
     */
    private var aggregationType = aggregationTypes.first()
        set(value) {
            field = value
            if (expanded) {
                animateExpansion(true)
            } else {
                animateExpansion(false)
            }
        }

    private var globalLayoutListener: ScrollToPositionListener? = null

    /**
     * Keeps a second MarginItemDecoration from being stacked if ScrollToPositionListener fires
     * again during the view's life.
     */
    private var decorationAdded = false

    init {
        val outlineProvider = FilterSelectorOutlineProvider()
        val view = View.inflate(context, R.layout.dashboard_filter_selector, this)
        clipToPadding = false
        clipChildren = false
        slidingBackground = view.findViewById(R.id.slidingBackground)
        expandButton = view.findViewById(R.id.expandImageView)
        filterTypesLayout = view.findViewById(R.id.filterTypesLayout)
        filterRecyclerView = view.findViewById(R.id.filterRecyclerView)
        val backImageView = view.findViewById<View>(R.id.backImageView)

        backImageView.postPaddingUpdate(
            left = resources.getDimensionPixelSize(R.dimen.dashboard_filters_back_button_extra_side_touch_space),
            right = resources.getDimensionPixelSize(R.dimen.dashboard_filters_back_button_extra_side_touch_space)
        )
        slidingBackground.outlineProvider = outlineProvider
        // Children of filterTypesLayout are matched to aggregationTypes by position; a child that
        // is not a TextView is skipped here.
        aggregationTypes.forEachIndexed { index, aggregationPeriod ->
            (filterTypesLayout[index] as? TextView)?.run {
                val stringRes = when (aggregationPeriod) {
                    AggregationPeriod.DAYS -> R.string.dashboard_day
                    AggregationPeriod.WEEKS -> R.string.dashboard_week
                    AggregationPeriod.MONTHS -> R.string.dashboard_month
                }
                setText(stringRes)
                setOnClickListener { aggregationType = aggregationPeriod }
            }
        }
        slidingBackground.background = background
        slidingBackground.animate()
        filterRecyclerView.adapter = adapter
        backImageView.setOnClickListener { backButtonClickListener?.invoke() }
        expandButton.setOnClickListener {
            animateExpansion(!expanded)
        }

        // Starts collapsed with zero duration, so the labels take their stacked positions before
        // the first frame.
        animateExpansion(false)
    }

    private fun setFilterPages(filterPages: List<FilterPage>) {
        // The list is copied before it reaches the adapter, so later changes to the caller's list
        // do not alter the shown pages.
        adapter.filterPages = ArrayList(filterPages)
        adapter.notifyDataSetChanged()
        // Only the first page flagged selected is used; with none, the list keeps its current
        // scroll and a message is logged.
        val selectedPage = filterPages
            .withIndex()
            .find { it.value.selected }
        if (selectedPage != null) {
            scrollToPage(selectedPage.index)
        } else {
            Logger.log("Фильтр для показа истории заказов не выбран")
        }
    }

    fun animateExpansion(expand: Boolean) {
        // Collapsing jumps straight to the end state; only expanding is animated.
        val duration = if (expand) 300L else 0L

        slidingBackground.animate()
            .setDuration(duration)
            .translationY(0F)
            .start()

        expandButton.animate()
            .setDuration(duration)
            .rotation(0F)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Type items become clickable only when expanded, after every expand-button
                    // animation ends.
                    filterTypesLayout.forEach { it.isClickable = expand }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .start()
        // On expand the page list fades in after 250 ms and runs for a third of the main duration,
        // 100 ms.
        filterRecyclerView.animate()
            .setStartDelay(if (expand) 250L else 0L)
            .setDuration(duration / 3)
            .translationY(0F)
            .alpha(1F)
            .start()

        // Indexes aggregationTypes by child position, so filterTypesLayout must have no more
        // children than its three entries.
        filterTypesLayout.forEachIndexed { index, view ->
            val isSelectedItem = aggregationTypes[index] == aggregationType
            // Expanding staggers from the bottom up: with three children, index 0 waits 100 ms,
            // index 1 waits 50 ms and index 2 starts at once.
            val delay = if (expand) {
                (filterTypesLayout.childCount - 1 - index) * 50L
            } else {
                0L
            }
            val alpha = if (isSelectedItem) 1F else 0F
            // Each label is pulled up by its index times a full item height if selected, or half a
            // height otherwise; with a 40 px item, index 2 moves -80 px when selected and -40 px
            // when not. Only the selected label stays opaque.
            val translation = (if (isSelectedItem) {
                filterTypeItemHeight
            } else {
                filterTypeItemHeight / 2
            }) * -index.toFloat()
            view.animate()
                .setDuration(duration / 2)
                .setStartDelay(delay)
                .translationY(translation)
                .alpha(alpha)
                .start()
        }
        expanded = expand
        setShadowEnabled(expand)
    }

    fun scrollToPage(position: Int) {
        if (filterRecyclerView.width == 0) { // Ждем когда View прогрузится
            val viewTreeObserver = filterRecyclerView.viewTreeObserver
            // Kept in a field so onDetachedFromWindow can unregister it if the list never gets a
            // width.
            globalLayoutListener = ScrollToPositionListener(position).also {
                viewTreeObserver.addOnGlobalLayoutListener(it)
            }
            return
        }
        val viewHolder = filterRecyclerView.findViewHolderForAdapterPosition(position)
        if (viewHolder == null) {
            // Если компоненты еще не сложились, подождем когда RecyclerView освободится и перейдем
            filterRecyclerView.scrollToPosition(position)
            filterRecyclerView.post { scrollToPage(position) }
            return
        }
        // Scrolls by the gap between the item's centre and the visible centre; an item spanning
        // 500 to 600 px with the visible centre at 200 px scrolls 350 px to the right.
        val itemX = viewHolder.itemView.left + viewHolder.itemView.width / 2
        val visibleRect = Rect()
        filterRecyclerView.getLocalVisibleRect(visibleRect)
        filterRecyclerView.smoothScrollBy(itemX - visibleRect.centerX(), 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters a pending layout listener so it does not run after the view has left the
        // window.
        filterRecyclerView.viewTreeObserver?.run { removeOnGlobalLayoutListener(globalLayoutListener) }
    }

    fun setShadowEnabled(isEnabled: Boolean) {
        // Called from animateExpansion, so the shadow shows only while expanded.
        slidingBackground.elevation = if (isEnabled) shadowElevation else 0F
    }

    fun setParams(orderHistoryParams: OrdersHistoryParams) {
        // Assigning the period first starts the label animation before the pages are rebuilt.
        aggregationType = orderHistoryParams.selectedAggregation
        // Only pages of the selected period are built; a page is flagged selected when it equals
        // the matching field of selectedPages.
        val filterPages = when (orderHistoryParams.selectedAggregation) {
            AggregationPeriod.DAYS -> orderHistoryParams.daysPages.map {
                FilterPage.DayFilterPage(
                    selected = orderHistoryParams.selectedPages.day == it,
                    dayPage = it
                )
            }
            AggregationPeriod.WEEKS -> orderHistoryParams.weeksPages.map {
                FilterPage.WeekFilterPage(
                    selected = orderHistoryParams.selectedPages.week == it,
                    weekPage = it
                )
            }
            AggregationPeriod.MONTHS -> orderHistoryParams.monthsPages.map {
                FilterPage.MonthFilterPage(
                    selected = orderHistoryParams.selectedPages.month == it,
                    monthPage = it
                )
            }
        }
        setFilterPages(filterPages)
    }

    inner class ScrollToPositionListener(
        @JvmField val position: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Layout passes with zero width are ignored, and the listener stays registered until
            // the list has a real width.
            if (filterRecyclerView.width == 0) return

            filterRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!decorationAdded) {
                filterRecyclerView.addItemDecoration(MarginItemDecoration())
                decorationAdded = true
            }

            // Posted so the retry runs after this layout pass, when scrollToPage can go past its
            // width check.
            filterRecyclerView.post { scrollToPage(position) }
        }
    }

    private inner class MarginItemDecoration : RecyclerView.ItemDecoration() {

        private val spacingDecoration = resources.getDimensionPixelSize(R.dimen.dashboard_filter_item_margin).let { itemMargin ->
            SpacingItemDecoration(
                horizontalSpacing = itemMargin,
                verticalSpacing = itemMargin,
                // The first and the last items get wider outer spacing
                offsetProvider = object : SpacingItemDecoration.OffsetProvider {
                    override fun rightFactor(childView: View, position: Int): Float {
                        // Factor 4 against 1 for the other items; with a single item, both its
                        // outer sides get 4.
                        return if (position == adapter.itemCount - 1) 4f else 1f
                    }

                    override fun leftFactor(childView: View, position: Int): Float {
                        return if (position == 0) 4f else 1f
                    }
                }
            )
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) = spacingDecoration.getItemOffsets(outRect, view, parent, state)
    }

    companion object Shadow {
        /**
         * Six passed through SheetDimens.intToPxFloat, shared by every instance and applied only
         * while expanded.
         */
        @JvmField val shadowElevation = SheetDimens.intToPxFloat(6)
    }
}

/**
 * This order fixes which label child shows which period and which index animateExpansion uses for
 * it.
 */
private val aggregationTypes = arrayOf(AggregationPeriod.DAYS, AggregationPeriod.WEEKS, AggregationPeriod.MONTHS)
