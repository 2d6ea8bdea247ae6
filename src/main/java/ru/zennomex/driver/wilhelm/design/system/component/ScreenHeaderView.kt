/*
 * Builds a sheet-style header from an inflated layout with a drag handle, back arrow, title,
 * optional button, search field and horizontal picker, styled from XML attributes or the setters.
 * It also acts as a nested scrolling parent. When scrollBehavior picks the title row or the search
 * row, vertical scrolls from a nested child first shrink or grow that row's height between zero
 * and its scroll range, and the child gets what is left. Scroll consumed by the child adds up in
 * scrolledDistance, which sets the header elevation through applyViewHeight and setSelected. When
 * a gesture stops, a reset posted on the main looper 200 ms later re-expands the row to full
 * height, unless a new gesture starts first.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.zennomex.driver.wilhelm.design.system.component.viewgroup.BottomSheetFragmentContentFrameLayout
import dimens.dpToPx
import ru.zennomex.driver.R
import app.ui.drawable.CornerDrawable

class ScreenHeaderView(
    context: Context,
    attributeSet: AttributeSet?
) :
    LinearLayout(context, attributeSet, 0),
    NestedScrollingParent3 {

    /**
     * No-op by default; the click listener bound to optionalButton in init reads it at click time,
     * so reassigning it takes effect on the next tap.
     */
    var onOptionalButtonClickListener: () -> Unit = {}

    /**
     * Read at click time by the arrowBackLayout listener, so a new value applies without rebinding
     * anything.
     */
    var onBackClickListener: () -> Unit = {}

    /** The back listener as the sheets set it, with a trailing lambda. */
    @JvmName("setOnBackClick")
    fun setOnBackClickListener(listener: () -> Unit) {
        onBackClickListener = listener
    }

    val titleView: TextView

    val titleBox: View

    val pickerView: RecyclerView

    private val searchView: SearchView

    val headerContent: LinearLayout

    val optionalButton: View

    private val optionalButtonIcon: ImageView

    private val arrowBackLayout: View

    val titleLayout: View

    private val searchViewLayout: View

    private val handleView: View

    private val arrowBackIcon: ImageView

    /**
     * Sum of dyConsumed reported by the nested child since the last reset; above zero it marks the
     * content as scrolled and raises the header elevation.
     */
    private var scrolledDistance = 0

    /**
     * True when the previous pre-scroll had a positive dy; it is compared with the next dy to
     * detect a change of direction.
     */
    private var lastScrollUp = false

    /**
     * Maximum heights in pixels that the title row (40dp) and the search row (64dp) move between
     * while collapsing; getScrollRange picks one according to scrollBehavior.
     */
    private var titleScrollRange = dpToPx(40)

    private var searchViewScrollRange = dpToPx(64)

    /**
     * Stays null unless an attribute set was given; init then falls back to wilhelm_bg_primary for
     * the header fill.
     */
    private var backgroundColorRes: Int? = null

    /**
     * Rounded header background, which setEnabled(true) also puts back; its radii come from the
     * bottom sheet dialog radius dimension.
     */
    private val titleBackground = CornerDrawable().apply {
        val radius = context.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_bottom_sheet)
        setCornerRadii(radius, radius)
        setFillColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
    }

    private val scrollOffsets = NestedScrollingParentHelper(this)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Zeroes scrolledDistance first, so the full-range height it applies also makes
     * applyViewHeight drop the elevation. It is posted from onStopNestedScroll and cancelled by
     * the next onStartNestedScroll.
     */
    private val scrollResetTask = Runnable {
        scrolledDistance = 0
        getScrollTargetView()?.let {
            applyViewHeight(
                view = it,
                newHeight = (getScrollRange() - scrolledDistance).coerceIn(
                    0,
                    getScrollRange()
                )
            )
        }
    }

    /**
     * Chooses which row collapses on nested scroll; DO_NOTHING makes onStartNestedScroll refuse
     * nested scrolls altogether.
     */
    var scrollBehavior: ScrollBehavior = ScrollBehavior.DO_NOTHING

    val currentScrollBehavior: ScrollBehavior
        get() = scrollBehavior

    val inputView: SearchView
        get() = searchView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.wilhelm_view_screen_header, this)
        titleView = findViewById(R.id.headerTitleView)
        titleLayout = findViewById(R.id.titleLayout)
        handleView = findViewById(R.id.handle)
        arrowBackLayout = findViewById(R.id.arrowBack)
        arrowBackIcon = findViewById(R.id.arrowBackIcon)
        optionalButton = findViewById(R.id.optionalButton)
        optionalButtonIcon = findViewById(R.id.optionalButtonIcon)
        searchView = findViewById(R.id.searchView)
        searchViewLayout = findViewById(R.id.searchViewLayout)
        headerContent = findViewById(R.id.headerContent)
        titleBox = findViewById(R.id.titleBox)
        pickerView = findViewById(R.id.pickerView)

        arrowBackLayout.setOnClickListener { onBackClickListener() }
        optionalButton.setOnClickListener { onOptionalButtonClickListener() }

        pickerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Without an attribute set none of this styling runs, and the inflated layout's own values
        // stay.
        attributeSet?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.ScreenHeaderView)
            val title = attributes.getText(R.styleable.ScreenHeaderView_headerTitle)
            if (!title.isNullOrEmpty()) {
                setTitleText(title)
            }

            // Holds the arrowBackVisible attribute (default true); below it sets the back arrow's
            // visibility, not the title's.
            val titleVisible =
                attributes.getBoolean(R.styleable.ScreenHeaderView_arrowBackVisible, true)
            val optionalButtonVisible =
                attributes.getBoolean(R.styleable.ScreenHeaderView_optionalButtonVisible, false)
            val titleLayoutVisible =
                attributes.getBoolean(R.styleable.ScreenHeaderView_titleLayoutVisible, true)
            val searchViewVisible =
                attributes.getBoolean(R.styleable.ScreenHeaderView_searchViewVisible, false)
            backgroundColorRes =
                attributes.getResourceId(R.styleable.ScreenHeaderView_headerBackgroundColor, R.color.wilhelm_bg_primary)
            titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    attributes.getResourceId(R.styleable.ScreenHeaderView_titleTextColor, R.color.wilhelm_texts_primary_1)
                )
            )

            val arrowColor = ContextCompat.getColor(
                context,
                attributes.getResourceId(R.styleable.ScreenHeaderView_arrowBackColor, R.color.wilhelm_icons_primary_1)
            )
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // users of the same resource.
            arrowBackIcon.drawable.mutate().setTint(arrowColor)

            val optionalButtonColor = ContextCompat.getColor(
                context,
                attributes.getResourceId(R.styleable.ScreenHeaderView_optionalButtonColor, R.color.wilhelm_icons_primary_1)
            )
            optionalButtonIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    attributes.getResourceId(R.styleable.ScreenHeaderView_optionalButtonIcon, R.drawable.wilhelm_close)
                )
            )
            optionalButtonIcon.drawable.mutate().setTint(optionalButtonColor)

            val handleColor = ContextCompat.getColor(
                context,
                attributes.getResourceId(R.styleable.ScreenHeaderView_handleColor, R.color.wilhelm_buttons_secondary)
            )

            val hint = attributes.getString(R.styleable.ScreenHeaderView_hintText)
                ?: context.getString(R.string.wilhelm_search_view_hint)
            searchView.setHint(hint)

            handleView.backgroundTintList = ColorStateList.valueOf(handleColor)
            setArrowBackVisibility(if (titleVisible) View.VISIBLE else View.GONE)
            setOptionalButtonVisibility(if (optionalButtonVisible) View.VISIBLE else View.GONE)
            titleLayout.visibility = if (titleLayoutVisible) View.VISIBLE else View.GONE
            setSearchViewVisibility(if (searchViewVisible) View.VISIBLE else View.GONE)
            attributes.recycle()
        }

        // Runs even when no attributes were read, replacing the primary fill given when
        // titleBackground was built.
        titleBackground.setFillColor(
            ContextCompat.getColor(
                context,
                backgroundColorRes ?: R.color.wilhelm_bg_primary
            ))
        headerContent.background = titleBackground
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The picker keeps nested scrolling only when placed inside a bottom sheet
        var parent = parent
        while (parent != null && parent !is BottomSheetFragmentContentFrameLayout) {
            parent = parent.parent
        }
        if (parent == null) {
            pickerView.isNestedScrollingEnabled = false
        }
    }

    fun setSearchViewVisibility(visibility: Int) {
        searchViewLayout.visibility = visibility
    }

    fun setOptionalButtonVisibility(visibility: Int) {
        optionalButton.visibility = visibility
    }

    fun setArrowBackColor(@ColorRes colorRes: Int) {
        arrowBackIcon.setColorFilter(ContextCompat.getColor(context, colorRes))
    }

    fun setOptionalButtonColor(@ColorRes colorRes: Int) {
        optionalButtonIcon.setColorFilter(ContextCompat.getColor(context, colorRes))
    }

    fun setHandleColor(@ColorRes colorRes: Int) {
        handleView.backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
    }

    fun setCustomBackground(drawable: Drawable) {
        headerContent.background = drawable
    }

    fun setTitleBackgroundColor(@ColorRes colorRes: Int) {
        titleBackground.setFillColor(
            ContextCompat.getColor(context, colorRes))
    }

    fun setTitleTextColor(@ColorRes colorRes: Int) {
        titleView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setArrowBackVisibility(visibility: Int) {
        arrowBackLayout.visibility = visibility
    }

    var isBackIconVisible: Boolean
        get() = arrowBackLayout.visibility == View.VISIBLE
        set(visible) = setArrowBackVisibility(if (visible) View.VISIBLE else View.GONE)

    fun setHandleVisible(isVisible: Boolean) {
        handleView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitleText(titleText: CharSequence) {
        titleView.text = titleText
    }

    /**
     * Selected means the nested content has scrolled (see applyViewHeight): the header then gets a
     * 6dp elevation shadow, and none otherwise.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            headerContent.elevation = dpToPx(6).toFloat()
        } else {
            headerContent.elevation = 0F
        }
    }

    /**
     * Disabling removes the header background and hides the handle; enabling restores
     * titleBackground, which replaces any drawable set through setCustomBackground.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        searchView.isEnabled = enabled
        headerContent.background = if (enabled) {
            titleBackground
        } else {
            null
        }
        handleView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Cancels a pending reset, so a gesture that starts within 200 ms of the last one keeps the
     * current height and scrolledDistance.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        handler.removeCallbacks(scrollResetTask)
        return scrollBehavior != ScrollBehavior.DO_NOTHING
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A zero dy never counts as a change but does clear lastScrollUp. On a change the whole dy
        // is consumed, so the first event after reversing moves neither the row nor the child.
        val isDirectionChanged = lastScrollUp && dy < 0 || dy > 0 && !lastScrollUp
        lastScrollUp = dy > 0
        if (isDirectionChanged) {
            consumed[1] = dy
        } else {
            val originalDy = consumed[1]
            // The scroll target shrinks or grows and the change of its height is consumed
            var consumedDy = 0
            val scrollTargetView = getScrollTargetView()
            if (scrollTargetView != null) {
                val maxValue = getScrollRange()
                val height = scrollTargetView.height
                // Example with a range of 120px: height 120 and dy 30 gives 90 and consumes 30;
                // height 20 and dy 30 clamps to 0 and consumes only 20, leaving 10 for the child;
                // height 100 and dy -50 clamps to 120 and consumes -20.
                val targetHeightValue = (height - dy).coerceIn(0, maxValue)
                applyViewHeight(scrollTargetView, targetHeightValue)
                consumedDy = height - targetHeightValue
            }
            // Adds to whatever is already in consumed[1] instead of overwriting it.
            consumed[1] = originalDy + consumedDy
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Counts only what the child itself scrolled; unconsumed distance is ignored.
        scrolledDistance += dyConsumed
    }

    /**
     * Same accumulation for the older NestedScrollingParent2 form of the callback.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        scrolledDistance += dyConsumed
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollOffsets.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Each stop reschedules the reset, so only the last stop in a quick series re-expands the row.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        scrollOffsets.onStopNestedScroll(target, type)
        handler.apply {
            removeCallbacks(scrollResetTask)
            postDelayed(scrollResetTask, 200L)
        }
    }

    /**
     * Reassigning the layout params makes the view lay out again at the new height. Elevation is
     * updated only while a scroll target exists, so with DO_NOTHING the selected state is left as
     * it is.
     */
    fun applyViewHeight(view: View, newHeight: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = newHeight
        view.layoutParams = layoutParams
        if (getScrollTargetView() != null) {
            setSelected(scrolledDistance > 0)
        }
    }

    /**
     * Returns null for DO_NOTHING, which every scroll path treats as nothing to resize.
     */
    fun getScrollTargetView(): View? {
        return when (scrollBehavior) {
            ScrollBehavior.TOGGLE_TITLE -> titleLayout

            ScrollBehavior.TOGGLE_SEARCH_VIEW -> searchViewLayout
            ScrollBehavior.DO_NOTHING -> null
        }
    }

    fun getScrollRange(): Int {
        return when (scrollBehavior) {
            ScrollBehavior.TOGGLE_TITLE -> titleScrollRange
            ScrollBehavior.TOGGLE_SEARCH_VIEW -> searchViewScrollRange
            ScrollBehavior.DO_NOTHING -> {
                0
            }
        }
    }

    enum class ScrollBehavior {
        TOGGLE_TITLE,
        TOGGLE_SEARCH_VIEW,
        DO_NOTHING;
    }

    private companion object {

        const val DEFAULT_VALUE = 0
    }
}
