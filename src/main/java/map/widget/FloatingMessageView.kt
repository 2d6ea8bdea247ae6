/*
 * Shows a tooltip as a separate overlay window beside an on-screen anchor rectangle, and hides it
 * again with a fade. A Layout value (anchor, boundary, line limit, orientation) reaches the view
 * through onLayoutChanged and updateLayout; updateLayout skips equal values and only places an
 * attached view, and onLayoutChanged posts the update to the view when it is not attached.
 * placeTooltip picks a side, measures the view for it, adds or updates the window and then
 * positions a rotated pin and the title margins. The title's layout params are shared state:
 * applyTitleMargins rewrites them and placeTooltip then adds a small offset to them.
 */
package map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tooltip.position.ScreenOrientation
import app.ui.DeviceUtils
import app.ui.DeviceUtils as DimensionUtils
import app.ui.drawable.CornerDrawable
import app.util.MathUtils
import kotlin.jvm.internal.Ref
import map.widget.positioning.TooltipPosition
import ru.zennomex.driver.R
import kotlin.math.abs

class FloatingMessageView(
    private val context: Context,
    private val onDismiss: () -> Unit
) {
    /**
     * Used to add, update and remove the tooltip window and to read the display's size and
     * rotation.
     */
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @SuppressLint("InflateParams")
    val tooltipView: View = LayoutInflater.from(context).inflate(R.layout.map_widget_tooltip_view, null)
    /**
     * The title's line count after measuring decides the side in placeTooltip, and its bounds
     * define the view's outline.
     */
    val titleTextView = tooltipView.findViewById<TextView>(R.id.tooltipTitleTextView)
    private val tooltipLayout = tooltipView.findViewById<FrameLayout>(R.id.tooltipLayout)
    // Last layout update scheduled on the view; removed before a new one is handled
    private var pendingLayoutUpdate: Runnable
    /**
     * Starts with zero lines, empty rectangles and the current configuration orientation, so
     * updateLayout treats the first Layout with a real anchor as a change.
     */
    private var layout: Layout = Layout(0, EMPTY_RECT, EMPTY_RECT, context.resources.configuration.orientation)
    // Pin image currently shown in tooltipLayout, if any
    private var pinView: ImageView? = null

    var onShowCallback: (() -> Unit)? = null
    var onHideCallback: (() -> Unit)? = null

    /**
     * Builds a new Point on every read from the display's real size, so callers get current values
     * rather than a cached size.
     */
    val displaySize: Point
        get() {
            val result = Point()
            windowManager.defaultDisplay.getRealSize(result)
            return result
        }

    /**
     * Compares all four fields by value; Rect.equals compares coordinates, so two layouts with
     * equal rectangles are equal and updateLayout skips re-placing the tooltip.
     */
    data class Layout(
        val maxLines: Int,
        val anchorView: Rect,
        val anchorBoundary: Rect,
        val orientation: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Layout) return false

            if (maxLines != other.maxLines) return false
            if (anchorView != other.anchorView) return false
            if (anchorBoundary != other.anchorBoundary) return false
            if (orientation != other.orientation) return false

            return true
        }

        /**
         * Combines the same four fields that equals compares, so equal layouts have equal hash
         * codes.
         */
        override fun hashCode(): Int {
            var result = maxLines
            result = 31 * result + anchorView.hashCode()
            result = 31 * result + anchorBoundary.hashCode()
            result = 31 * result + orientation
            return result
        }
    }

    companion object {
        /**
         * Sizes are converted from dp once; for example, at a density of 3 the padding is 24 px,
         * the pin 60 px and the pin margin 9 px.
         */
        private val padding = DeviceUtils.dpToPx(8)
        private val singleLineOffset = DimensionUtils.dpToPx(-4)
        private val multiLineOffset = DimensionUtils.dpToPx(-2)
        private val pinSize = DimensionUtils.dpToPx(20)
        private val pinMargin = DimensionUtils.dpToPx(3)
        private val EMPTY_RECT = Rect(0, 0, 0, 0)
    }

    init {
        pendingLayoutUpdate = LayoutRunnable(layout, ::onLayoutChanged)
        // Clips the view to a rounded rectangle spanning from the title's left padding and top
        // margin; width and height use the larger of the laid-out and measured size, so the
        // outline also works before layout has run.
        tooltipView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val topMargin = (titleTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                outline.setRoundRect(
                    titleTextView.paddingLeft,
                    topMargin,
                    titleTextView.width.coerceAtLeast(titleTextView.measuredWidth),
                    topMargin + titleTextView.height.coerceAtLeast(titleTextView.measuredHeight),
                    context.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_2).toFloat()
                )
            }
        }
        // A mutable boolean holder shared with the touch listener, which receives this view as
        // well.
        val consumer = Ref.BooleanRef()
        tooltipView.setOnTouchListener(MapWidgetTouchListener(this, consumer))
        titleTextView.background = CornerDrawable().apply {
            setFillColor(ContextCompat.getColor(context, R.color.wilhelm_buttons_primary_day))
            setCornerRadius(context.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_1))
        }
        // Once attached, dismiss as soon as the view is detached from the window again
        if (tooltipView.isAttachedToWindow) {
            if (!tooltipView.isAttachedToWindow) {
                tooltipView.animate().cancel()
                onDismiss()
            } else {
                tooltipView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {}
                    override fun onViewDetachedFromWindow(view: View) {
                        view.removeOnAttachStateChangeListener(this)
                        tooltipView.animate().cancel()
                        onDismiss()
                    }
                })
            }
        } else {
            tooltipView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removing itself first means that later re-attachments do not add further
                    // detach listeners.
                    tooltipView.removeOnAttachStateChangeListener(this)
                    if (!view.isAttachedToWindow) {
                        tooltipView.animate().cancel()
                        onDismiss()
                    } else {
                        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) {}

                            override fun onViewDetachedFromWindow(view: View) {
                                view.removeOnAttachStateChangeListener(this)
                                tooltipView.animate().cancel()
                                onDismiss()
                            }
                        })
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    /**
     * Returns early when the view is not in a window, so calling this twice, or before
     * placeTooltip, does not reach windowManager.removeView.
     */
    fun removeFromWindow() {
        if (!tooltipView.isAttachedToWindow) return
        windowManager.removeView(tooltipView)
    }

    /**
     * Fades the view to transparent over 200 ms; only when the fade ends is it hidden, removed
     * from the window and the caller's callback run.
     */
    fun dismiss(callback: (() -> Unit)?) {
        tooltipView.animate()
            .alpha(0.0f)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(AnimationEndListener {
                tooltipView.visibility = View.INVISIBLE
                removeFromWindow()
                callback?.invoke()
            })
            .start()
    }

    /**
     * Measures with AT_MOST limits taken from the room beside the anchor. For example, with a 1080
     * px wide display, 24 px padding and an anchor whose right edge is at 300, RIGHT allows 1080 -
     * 300 - 24 = 756 px, while TOP or BOTTOM allow 1080 - 48 = 1032 px.
     */
    private fun measureTooltip(anchorPosition: TooltipPosition, layout: Layout) {
        val maxWidth = when (anchorPosition) {
            TooltipPosition.TOP, TooltipPosition.BOTTOM -> context.resources.displayMetrics.widthPixels - padding * 2
            TooltipPosition.RIGHT -> context.resources.displayMetrics.widthPixels - layout.anchorView.right - padding
            TooltipPosition.LEFT -> layout.anchorView.left - padding
        }

        // TOP and BOTTOM limit the height to the space above or below the anchor; LEFT and RIGHT
        // allow the full display height minus padding on both sides.
        val maxHeight = when (anchorPosition) {
            TooltipPosition.TOP -> layout.anchorView.top - padding
            TooltipPosition.BOTTOM -> context.resources.displayMetrics.heightPixels - layout.anchorView.bottom - padding
            TooltipPosition.RIGHT, TooltipPosition.LEFT -> context.resources.displayMetrics.heightPixels - padding * 2
        }

        tooltipView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        )
    }

    /**
     * Stores the new layout even when the view is detached, so an equal layout arriving later is
     * still skipped.
     */
    private fun updateLayout(newLayout: Layout) {
        if (newLayout == layout) return
        layout = newLayout
        if (tooltipView.isAttachedToWindow) {
            placeTooltip(newLayout)
        }
    }

    fun onLayoutChanged(newLayout: Layout) {
        // Cancels any update still queued on the view, so only the newest layout is applied.
        tooltipView.removeCallbacks(pendingLayoutUpdate)
        if (tooltipView.isAttachedToWindow) {
            updateLayout(newLayout)
        } else {
            // A detached view defers the update through the view's message queue, and updateLayout
            // runs it when that runnable executes.
            val layoutRunnable = LayoutRunnable(newLayout, ::updateLayout)
            pendingLayoutUpdate = layoutRunnable
            tooltipView.post(layoutRunnable)
        }
    }

    /**
     * Holds one Layout and hands it to the callback when run; keeping it as a field lets
     * onLayoutChanged remove the same instance with removeCallbacks.
     */
    private class LayoutRunnable(
        val layout: Layout,
        val callback: (Layout) -> Unit
    ) : Runnable {
        override fun run() {
            callback(layout)
        }
    }

    /**
     * Resets all four title margins on each call, so the offset that placeTooltip adds afterwards
     * does not build up across placements. Only the side facing the anchor gets a margin; at
     * density 3 it is 60 / 2 + 9 = 39 px, and the gravity pushes the title toward that side.
     */
    private fun applyTitleMargins(anchorPosition: TooltipPosition) {
        val leftMargin: Int
        val rightMargin: Int
        val topMargin: Int
        val bottomMargin: Int
        // Leaves room for the pin on the side facing the anchor
        val offset = pinSize / 2 + pinMargin
        when (anchorPosition) {
            TooltipPosition.TOP -> {
                leftMargin = 0
                rightMargin = 0
                topMargin = 0
                bottomMargin = offset
            }
            TooltipPosition.LEFT -> {
                leftMargin = 0
                rightMargin = offset
                topMargin = 0
                bottomMargin = 0
            }
            TooltipPosition.RIGHT -> {
                leftMargin = offset
                rightMargin = 0
                topMargin = 0
                bottomMargin = 0
            }
            TooltipPosition.BOTTOM -> {
                leftMargin = 0
                rightMargin = 0
                topMargin = offset
                bottomMargin = 0
            }
        }
        val params = titleTextView.layoutParams as FrameLayout.LayoutParams
        params.marginStart = leftMargin
        params.marginEnd = rightMargin
        params.topMargin = topMargin
        params.bottomMargin = bottomMargin
        params.gravity = when (anchorPosition) {
            TooltipPosition.TOP -> Gravity.BOTTOM
            TooltipPosition.LEFT -> Gravity.END
            TooltipPosition.RIGHT -> Gravity.START
            TooltipPosition.BOTTOM -> Gravity.TOP
        }
        titleTextView.layoutParams = params
    }

    /**
     * Chooses the side twice: a first guess from which half of the display holds the anchor,
     * measured to learn the line count, then a final side that is measured again before the window
     * parameters are built.
     */
    fun placeTooltip(layout: Layout) {
        val anchorRect = layout.anchorView
        // True when the anchor's centre lies in the left half of the display, so the tooltip goes
        // to the anchor's right, toward the wider space.
        val isAnchorVertical = anchorRect.centerX() <= displaySize.x / 2

        var anchorPosition = if (isAnchorVertical) TooltipPosition.RIGHT else TooltipPosition.LEFT

        applyTitleMargins(anchorPosition)
        // Measuring sets the title's line count, which the side choice below depends on.
        measureTooltip(anchorPosition, layout)
        val lineCount = titleTextView.lineCount
        val orientation = ScreenOrientation.fromRotation(windowManager.defaultDisplay.rotation)
        val point = displaySize
        val isMultiLineNotification = lineCount > 3
        val isAnchorBelowMiddle = layout.anchorView.centerY() > point.y / 2

        if (orientation == ScreenOrientation.PORTRAIT) {
            // Counts as centred when the anchor's centre lies within one anchor width of the
            // screen's centre; for example, on a 1080 px wide screen an anchor 200 px wide centred
            // at x = 600 is 60 px off and qualifies. Only then, with more than 3 lines, does the
            // tooltip move above or below it.
            val isAnchorVerticallyCentered = abs(
                point.x / 2 - layout.anchorView.centerX()
            ) <= layout.anchorView.width()
            if (isMultiLineNotification && isAnchorVerticallyCentered) {
                anchorPosition = if (isAnchorBelowMiddle) {
                    TooltipPosition.TOP
                } else {
                    TooltipPosition.BOTTOM
                }
            }
        } else {
            // In landscape, an anchor touching the top or bottom of its boundary with wrapped text
            // gets the tooltip on the opposite side; otherwise short text keeps the first guess
            // and longer text goes to the half with more room.
            val isAnchorTopAtBoundary = layout.anchorView.top - layout.anchorBoundary.top == 0
            val isAnchorBottomAtBoundary = layout.anchorBoundary.bottom - layout.anchorView.bottom == 0
            val isMultiLine = lineCount > 1
            anchorPosition = when {
                isAnchorTopAtBoundary && isMultiLine -> TooltipPosition.BOTTOM
                isAnchorBottomAtBoundary && isMultiLine -> TooltipPosition.TOP
                !isMultiLineNotification -> anchorPosition
                isAnchorBelowMiddle -> TooltipPosition.TOP
                else -> TooltipPosition.BOTTOM
            }
        }

        // Margins and measurement must be redone for the final side, because the window size below
        // comes from the measured view.
        applyTitleMargins(anchorPosition)
        measureTooltip(anchorPosition, layout)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.format = PixelFormat.TRANSLUCENT
        // The window never takes focus, may extend beyond the screen decorations and is told about
        // touches outside it.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        // Picks the overlay window type allowed on each platform level: application overlay from
        // Android O on, phone windows on N_MR1 and toast windows below that.
        layoutParams.type = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 -> WindowManager.LayoutParams.TYPE_PHONE
            else -> WindowManager.LayoutParams.TYPE_TOAST
        }
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        layoutParams.width = tooltipView.measuredWidth
        layoutParams.height = tooltipView.measuredHeight
        // Side placement puts the window flush against the anchor's edge. TOP and BOTTOM centre it
        // on the anchor and pass the result to MathUtils.clamp with the bounds padding and display
        // width minus window width minus padding; for example, a 400 px window over an anchor
        // centred at x = 100 starts at -100 before clamping.
        layoutParams.x = when (anchorPosition) {
            TooltipPosition.RIGHT -> anchorRect.right
            TooltipPosition.LEFT -> anchorRect.left - layoutParams.width
            TooltipPosition.TOP, TooltipPosition.BOTTOM -> MathUtils.clamp(
                (anchorRect.centerX() - layoutParams.width / 2),
                padding,
                displaySize.x - layoutParams.width - padding
            )
        }
        layoutParams.y = when (anchorPosition) {
            TooltipPosition.RIGHT, TooltipPosition.LEFT -> MathUtils.clamp(
                (anchorRect.centerY() - layoutParams.height / 2),
                padding,
                displaySize.y - layoutParams.height - padding
            )
            // TOP ends the window at the anchor's top edge and BOTTOM starts it at the anchor's
            // bottom edge.
            TooltipPosition.TOP -> anchorRect.top - layoutParams.height
            TooltipPosition.BOTTOM -> anchorRect.bottom
        }
        // The first placement adds the window; later placements of an attached view only update
        // its parameters.
        if (tooltipView.isAttachedToWindow) {
            windowManager.updateViewLayout(tooltipView, layoutParams)
        } else {
            windowManager.addView(tooltipView, layoutParams)
        }
        // A new pin replaces the previous one on every placement, so the layout never holds more
        // than one pin.
        pinView?.let { tooltipLayout.removeView(it) }
        val imageView = ImageView(context)
        pinView = imageView
        imageView.setImageResource(R.drawable.map_widget_tooltip_pin)
        // Inserting at index 0 draws the pin beneath the title.
        tooltipLayout.addView(imageView, 0)
        imageView.rotation = when (anchorPosition) {
            TooltipPosition.LEFT -> 180.0f
            TooltipPosition.RIGHT -> 0.0f
            TooltipPosition.TOP -> 270.0f
            TooltipPosition.BOTTOM -> 90.0f
        }

        when (anchorPosition) {
            TooltipPosition.RIGHT, TooltipPosition.LEFT -> {
                val lp = imageView.layoutParams as FrameLayout.LayoutParams
                if (anchorPosition == TooltipPosition.RIGHT) {
                    lp.marginStart = pinMargin
                } else {
                    lp.marginEnd = pinMargin
                }
                lp.gravity = if (anchorPosition == TooltipPosition.RIGHT) {
                    Gravity.START
                } else {
                    Gravity.END
                }
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Aligns the pin with the anchor's centre, measured from the window's top; for
                // example, with y = 500, height 200, anchor centre 560 and pin 60 px, this gives
                // 600, then -40, then 60, and 30 after subtracting half the pin, which equals 560
                // - 500 - 30.
                val tooltipCenterTopDiff = layoutParams.y + layoutParams.height / 2
                val anchorCenterTopDiff = anchorRect.centerY() - tooltipCenterTopDiff
                var margin = anchorCenterTopDiff + layoutParams.height / 2
                margin -= pinSize / 2
                lp.topMargin = margin
                imageView.layoutParams = lp
            }
            TooltipPosition.TOP, TooltipPosition.BOTTOM -> {
                val lp = imageView.layoutParams as FrameLayout.LayoutParams
                if (anchorPosition == TooltipPosition.TOP) {
                    lp.bottomMargin = pinMargin
                } else {
                    lp.topMargin = pinMargin
                }
                lp.gravity = if (anchorPosition == TooltipPosition.TOP) {
                    Gravity.BOTTOM
                } else {
                    Gravity.TOP
                }
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Puts the pin under the anchor's centre relative to the window's left edge,
                // passing it to MathUtils.clamp with the bounds pin size and window width minus
                // pin size; for example, x = 24, anchor centre 100 and a 60 px pin give 46 before
                // clamping.
                var margin = anchorRect.centerX() - layoutParams.x
                margin -= pinSize / 2
                val marginMax = layoutParams.width - pinSize
                lp.setMarginStart(MathUtils.clamp(margin, pinSize, marginMax))
                imageView.layoutParams = lp
            }
        }

        // The negative offset pulls the title toward the pin, by 4 dp for a single line and 2 dp
        // otherwise, and is added to the margin that applyTitleMargins has just set.
        val offset = if (titleTextView.lineCount == 1) singleLineOffset else multiLineOffset

        val lp = titleTextView.layoutParams as ViewGroup.MarginLayoutParams
        when (anchorPosition) {
            TooltipPosition.TOP -> lp.bottomMargin += offset
            TooltipPosition.LEFT -> lp.marginEnd += offset
            TooltipPosition.RIGHT -> lp.marginStart += offset
            TooltipPosition.BOTTOM -> lp.topMargin += offset
        }

        titleTextView.layoutParams = lp
    }
}
