/*
 * Draws a row of equal-width page titles over a rounded background, with a marker view that slides
 * under the active title and an optional notification dot on each title. setPageTitles builds the
 * row and must run before any positioning, because pageCount sizes the marker in
 * measureChildWithMargins and bounds updateIndicatorPosition. Selection goes through selectPage,
 * which notifies onPageSelectedListener and can start animateIndicator. The animator writes
 * indicatorOffset on each frame and turns it into a translationX. Animated motion only covers the
 * first two slots, offset 0 and offset 1.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import dimens.dpToPx
import app.sheet2.setSolidBackground
import app.orderdetails.ButtonPageClickListener
import ru.zennomex.driver.R

/**
 * Индикатор текущей страницы, отображается в виде кнопок с заголовками + движущийся маркер
 */
class ButtonPageIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    companion object {

        /**
         * Side of each notification dot, converted from dp to pixels; dotMargin below insets the
         * dot from the top and end of its title cell.
         */
        private val dotSize = 8.dpToPx()
        private val dotMargin = 12.dpToPx()
    }

    /**
     * Marker view; it stays at child index 0 because init adds it before any page row, and
     * measureChildWithMargins measures it specially.
     */
    private val indicatorView: View

    /**
     * Number of titles from the last setPageTitles call; while it is zero, updateIndicatorPosition
     * fails its require check and the marker is measured the usual way.
     */
    private var pageCount = 0
    private var selectedPage: Int = 0

    private var pagesContainer: LinearLayout? = null
    private val notificationDots = mutableListOf<View>()
    /**
     * Marker position between page 0 (0f) and page 1 (1f); animateIndicator starts from this
     * value, so an interrupted animation resumes from where the marker stopped.
     */
    var indicatorOffset = 0f
    private var animator: ValueAnimator? = null
    /**
     * True only for a two-page row whose starting page is 0 or 1 and whose caller asked for a
     * first-appearance animation; each title's click listener also receives it.
     */
    private var animateOnLayout = false

    init {
        // Clipping is off so the marker, with its negative margins and 2dp downward shift, can
        // draw past this view's bounds.
        setClipToPadding(false)
        setClipChildren(false)
        setSolidBackground(
            R.dimen.wilhelm_dialog_radius_level_2,
            ResourcesCompat.getColor(context.resources, R.color.wilhelm_bg_secondary, context.theme)
        )
        val view = View(context).apply {
            background = AppCompatResources.getDrawable(context, R.drawable.tab)
            translationY = 2.dpToPx().toFloat()
        }
        // The -8dp margins on every side make the marker larger than one title cell, because
        // measureChildWithMargins subtracts them; e.g. with margins of -16 px and a 300 px cell,
        // the marker measures 332 px wide.
        val indicatorLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = -8.dpToPx()
            topMargin = -8.dpToPx()
            rightMargin = -8.dpToPx()
            bottomMargin = -8.dpToPx()
        }
        addView(view, indicatorLayoutParams)
        indicatorView = view
    }

    /**
     * Relies on the row built by setPageTitles, where each cell is a FrameLayout whose child 0 is
     * the TextView; a missing row or index changes nothing.
     */
    fun setPageTitle(title: String, pageNumber: Int) {
        (pagesContainer?.getChildAt(pageNumber) as? FrameLayout)
            ?.getChildAt(0)
            ?.let { it as? TextView }
            ?.text = title
    }

    var onPageSelectedListener: ((Int) -> Unit)? = null

    /**
     * Rebuilds the whole row, so a second call replaces the titles, click listeners and dots, and
     * earlier dot visibility is lost.
     */
    fun setPageTitles(titles: Array<String>, pageNumber: Int, animateFirstAppearing: Boolean) {
        val textAppearanceStyle = R.style.Wilhelm_pageButtonIndicator_style
        pagesContainer?.removeAllViews()
        pagesContainer?.let { removeView(it) }

        val container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Elevation puts the title row above the marker, which has none, so the titles draw on
            // top of it.
            elevation = 8.dpToPx().toFloat()
        }
        pageCount = titles.size
        // Example: two titles, pageNumber 1 and the flag set give true; three titles or pageNumber
        // 2 give false.
        animateOnLayout = animateFirstAppearing && pageNumber < 2 && pageCount == 2
        notificationDots.clear()
        var titleIndex = 0
        titles.forEach {
            val titleAndDotLayout = FrameLayout(this@ButtonPageIndicator.context).apply {
                val titleView = TextView(context).apply {
                    text = it
                    // setTextAppearance(Int) exists only from API 23; older devices use the
                    // deprecated Context overload with the same style.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setTextAppearance(textAppearanceStyle)
                    } else {
                        @Suppress("DEPRECATION")
                        setTextAppearance(context, textAppearanceStyle)
                    }
                    gravity = Gravity.CENTER
                    textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                    // titleIndex and animateOnLayout are read at this point, so each listener
                    // keeps its own index and the flag value from this rebuild.
                    setOnClickListener(
                        ButtonPageClickListener(
                            this@ButtonPageIndicator,
                            titleIndex,
                            animateOnLayout
                        )
                    )
                }
                addView(
                    titleView,
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                val notificationDot = getNotificationDotView()
                val dotLayoutParams = LayoutParams(dotSize, dotSize).apply {
                    gravity = Gravity.END
                    topMargin = dotMargin
                    marginEnd = dotMargin
                }
                addView(notificationDot, dotLayoutParams)
            }
            // Zero width with weight 1 splits the row equally, which matches the parent width /
            // pageCount used to size the marker.
            container.addView(
                titleAndDotLayout,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            )
            // Child 1 is the dot added above, so an index into notificationDots equals a page
            // index.
            notificationDots.add(titleAndDotLayout.getChildAt(1))
            titleIndex++
        }
        addView(
            container,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        pagesContainer = container
        if (animateOnLayout) {
            // Waits for the marker's first layout so that it has a width before being positioned;
            // the listener removes itself so it runs once, then moves to pageNumber with zero
            // duration.
            indicatorView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    animateIndicator(pageNumber, 0f)
                }
            })
        }
    }

    /**
     * Dots start INVISIBLE rather than GONE, so showing one later does not change the cell layout.
     */
    private fun getNotificationDotView(): View {
        return View(context).apply {
            visibility = View.INVISIBLE
            background = AppCompatResources.getDrawable(context, R.drawable.wilhelm_mini_notification)
        }
    }

    fun setNotificationDotVisible(pageNumber: Int, newVisible: Boolean) {
        // Indexes outside the current row are ignored, including any call made before
        // setPageTitles.
        if (pageNumber in 0..notificationDots.size - 1) {
            notificationDots[pageNumber].visibility =
                if (newVisible) { View.VISIBLE } else { View.INVISIBLE }
        }
    }

    /**
     * Only two targets exist: endPage 1 goes to offset 1 and every other value goes to offset 0.
     * Duration is scaled by the distance left; e.g. from offset 0.25 with 300, moving to page 1
     * takes 225 ms and moving back to 0 takes 75 ms. Any running animation is cancelled first, so
     * two animators never write indicatorOffset at once.
     */
    fun animateIndicator(endPage: Int, duration: Float) {
        animator?.cancel()
        val newOffset: Float
        val newDuration: Float
        if (endPage == 1) {
            newOffset = 1f
            newDuration = duration * (newOffset - indicatorOffset)
        } else {
            newOffset = 0f
            newDuration = duration * indicatorOffset
        }
        animator = ValueAnimator.ofFloat(indicatorOffset, newOffset).apply {
            this.duration = newDuration.toLong()
            addUpdateListener {
                (it.animatedValue as? Float)?.let { value ->
                    indicatorOffset = value
                    // Page 0 plus the animated offset gives the absolute position, since the
                    // offset alone spans both pages.
                    updateIndicatorPosition(0, value)
                }
            }
            start()
        }
    }

    /**
     * Throws IllegalArgumentException unless pageNumber is in 0 until pageCount, so it cannot run
     * before setPageTitles.
     */
    fun updateIndicatorPosition(pageNumber: Int, indicatorOffset: Float) {
        require(pageNumber in (0 until pageCount)) {
            "Индикатор имеет $pageCount элемента"
        }

        // Adding the negative margins back to the measured width gives one cell width, e.g. 332 +
        // (-16) + (-16) = 300 px.
        val indicatorWidth = indicatorView.width +
                ((indicatorView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                ((indicatorView.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
        val position = pageNumber + indicatorOffset
        // scale is 1 on the first page and 0 on the last, so a 1dp nudge fades out across the row;
        // e.g. two pages at position 0.5 give scale 0.5 and a translation of 300 * 0.5 plus half
        // of 1dp in pixels.
        val scale = if (pageCount > 1) 1 - position / (pageCount - 1) else 1f
        val margin = scale * 1.dpToPx()
        val translation = indicatorWidth * position + margin
        indicatorView.translationX = translation
    }

    /**
     * Stores the page and notifies the listener before any animation; without animation the marker
     * stays where it is.
     */
    fun selectPage(pageNumber: Int, withAnimation: Boolean) {
        selectedPage = pageNumber
        onPageSelectedListener?.invoke(pageNumber)
        if (withAnimation) {
            animateIndicator(pageNumber, 300f)
        }
    }

    // Kotlin callers use both this and the property; the JVM name keeps the two setters apart.
    @JvmName("setOnPageSelectedListenerFunction")
    fun setOnPageSelectedListener(listener: ((Int) -> Unit)?) {
        onPageSelectedListener = listener
    }

    fun getSelectedPageIndex() = selectedPage

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Every child except the marker is measured the usual way, and so is the marker while no
        // titles are set.
        if (child != indicatorView || pageCount == 0) {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        } else {
            // The marker gets exactly one cell width and the full height, each minus its negative
            // margins, so it overhangs the cell by the margin size on every side.
            val width = (MeasureSpec.getSize(parentWidthMeasureSpec)) / pageCount -
                    ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) -
                    ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            val height = MeasureSpec.getSize(parentHeightMeasureSpec) -
                    ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) -
                    ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            child.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
    }
}
