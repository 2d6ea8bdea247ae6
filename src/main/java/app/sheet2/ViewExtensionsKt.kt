/*
 * View helpers for window-inset padding, view-tree searches and recursive state changes, screen
 * geometry, rounded and ripple backgrounds, inflation, attachment-bound delayed posts and text.
 * applyWindowInsets pairs a listener with the padding captured at call time and makes sure insets
 * are requested once the view is attached; InsetsPaddingAction is the default block turning insets
 * into padding.
 */
@file:JvmName("ViewExtensionsKt")

package app.sheet2

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import text2.StyledTextView

fun View.applyWindowInsetsPadding() = applyWindowInsets(InsetsPaddingAction)

fun View.applyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Captured before any inset is applied, so every later dispatch starts from the layout's own
    // padding.
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val listener = InsetsPaddingListener(block, initialPadding)
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
    // Insets dispatched before the listener existed are not replayed, so they are requested now if
    // attached, or on first attach otherwise.
    if(isAttachedToWindow)
        ViewCompat.requestApplyInsets(this)
    else {
        addOnAttachStateChangeListener(WindowInsetsAttachListener())
    }
}

fun <T : View> ViewGroup.findFirstChildOfType(clazz: Class<T>) : T? {
    (0 until childCount).forEach { i ->
        val child = getChildAt(i)
        // Depth-first, pre-order: a matching child is returned before its own descendants are
        // searched, subclasses match, and the receiver itself is never tested; null when nothing
        // matches.
        if (clazz.isAssignableFrom(child::class.java)) {
            return child as T
        } else if (child is ViewGroup) {
            val matchingView = child.findFirstChildOfType(clazz)
            if (matchingView != null) {
                return matchingView
            }
        }
    }
    return null
}

/**
 * Get the total vertical offset of a deep [targetView] from its [ancestor]
 */
fun getOffsetTopInParent(ancestor: View?, targetView: View): Int {
    // Adds each view's top while climbing parents: a view with top 10 inside a container with top
    // 40 whose parent is ancestor gives 50. A view whose parent is null contributes 0.
    return when (val parent = targetView.parent) {
        ancestor -> targetView.top
        null -> 0
        else -> getOffsetTopInParent(ancestor, parent as View) + targetView.top
    }
}

fun View.getScreenBounds() : Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val x = location[0]
    val y = location[1]
    val location_point = Point(x,y)
    val l = location_point.x
    val t = location_point.y
    val r: Int = location_point.x + width
    val b: Int = location_point.y + height

    return Rect(l, t, r, b)
}

fun View.canScrollDown(): Boolean = this.canScrollVertically(1)

fun View.canScrollUp(): Boolean = this.canScrollVertically(-1)

/**
 * Posts a [TouchAreaExpander] for this view to its parent view.
 */
fun View.postPaddingUpdate(
    size: Int? = null,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // Needs a View parent; the expander runs later on the parent's message queue, not during this
    // call.
    val parentView = parent as View
    parentView.post(TouchAreaExpander(size, left, top, right, bottom, this, parentView))
}

/**
 * Only descendants change; the receiver's own activated state is left as is.
 */
fun ViewGroup.setActivatedRecursive(isActivated: Boolean) {
    (0 until childCount).map { this.getChildAt(it) }.forEach {
        it.isActivated = isActivated
        if (it is ViewGroup) {
            it.setActivatedRecursive(isActivated)
        }
    }
}

/**
 * Sets the enabled state of all descendants; the view itself is left unchanged.
 */
fun View.setEnabledRecursive(enabled: Boolean) {
    if (this is ViewGroup) {
        (0 until childCount).map { this.getChildAt(it) }.forEach {
            it.isEnabled = enabled
            it.setEnabledRecursive(enabled)
        }
    }
}

fun View.setRoundedBackground(cornerSize: Int, colorRes: Int) {
    val cornerDrawable = CornerDrawable()
    // cornerSize is a dimension resource id and colorRes a color resource id, both resolved
    // through the view's context.
    cornerDrawable.setCornerRadius(context.resources.getDimensionPixelSize(cornerSize))
    cornerDrawable.setFillColor(ContextCompat.getColor(context, colorRes))
    cornerDrawable.style = Paint.Style.FILL
    background = cornerDrawable
}

/**
 * Adds a ripple effect with optional underlay and overlay drawables.
 *
 * @param underlay (optional) Drawable to be placed under the ripple. Default is the current background.
 * @param rippleColor The color of the ripple.
 * @param overlay (optional) Drawable to be placed over the ripple. Default is the current background.
 */
fun View.setRippleBackground(
    underlay: Drawable? = this.background,
    rippleColor: Int = ContextCompat.getColor(context, R.color.wilhelm_buttons_secondary),
    overlay: Drawable? = this.background
) {
    // RippleDrawable treats its second argument as content and its third as the mask that bounds
    // the ripple; both default to the background at call time.
    val drawable = RippleDrawable(ColorStateList.valueOf(rippleColor), underlay, overlay)
    this.background = drawable
}

fun View.setSolidBackground(cornerSize: Int, fillColor: Int) {
    val cornerDrawable = CornerDrawable()
    cornerDrawable.setCornerRadius(context.resources.getDimensionPixelSize(cornerSize))
    // fillColor is already a color int, set straight on the fill paint, so invalidateSelf is
    // called to redraw with it.
    cornerDrawable.fillPaint.color = fillColor
    cornerDrawable.invalidateSelf()
    cornerDrawable.style = Paint.Style.FILL
    background = cornerDrawable
}

fun View.setRoundedStrokeBackground(
    cornerSize: Int = R.dimen.wilhelm_dialog_radius_level_2,
    fillColor: Int = ContextCompat.getColor(context, R.color.wilhelm_bg_primary),
    strokeWidth: Int = SheetDimens.dpToPx(1),
    strokeColor: Int = ContextCompat.getColor(context, R.color.wilhelm_strokes_informative),
) {
    val cornerDrawable = CornerDrawable()
    cornerDrawable.setCornerRadius(context.resources.getDimensionPixelSize(cornerSize))
    cornerDrawable.fillPaint.color = fillColor
    cornerDrawable.invalidateSelf()
    // The stroke default is 1 dp truncated to whole pixels, giving 2 px at density 2.625.
    cornerDrawable.setStrokeWidth(strokeWidth)
    cornerDrawable.style = Paint.Style.FILL_AND_STROKE
    cornerDrawable.strokePaint.color = strokeColor
    cornerDrawable.invalidateSelf()

    background = cornerDrawable
}

/**
 * Passing this as parent gives the inflated root layout params from it even when not attached;
 * with attachToRoot true, LayoutInflater returns this group, not the new view.
 */
fun ViewGroup.inflateView(layoutId: Int, attachToRoot: Boolean = false) : View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun View.setPaddingValues(start: Int, top: Int, end: Int, bottom: Int) {
    setPadding(
        start,
        top,
        end,
        bottom
    )
}

/**
 * Posts [action] on the view after [delayMillis] and cancels it once the view is detached from the window.
 */
fun View.postDelayedUntilDetached(delayMillis: Long, action: () -> Unit) {
    val view = this
    // One Runnable instance is both posted and removed, since removeCallbacks matches by identity.
    val wrappedAction = Runnable(action)
    view.postDelayed(wrappedAction, delayMillis)
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        // The listener unregisters itself on detach and cancels the action if still pending; if
        // the action already ran, the listener stays until that detach.
        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
            v.removeCallbacks(wrappedAction)
        }
    })
}

/**
 * @return true if there is at least one line of text in layout and the last line has an ellipsis, false otherwise.
 */
fun TextView.hasEllipsis(): Boolean {
    val layout = this.layout
    // layout is null before the first layout pass, so this returns false until the text has been
    // laid out; only the last line is checked.
    return layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
}

fun StyledTextView.setTextAndRefresh(text: CharSequence) {
    setText(text)
    applyColor()
}

/** Shows [text] with its web addresses as links. */
fun TextView.linkifyText(text: String) {
    this.text = text
    // addLinks scans the text already set, so it must follow the assignment.
    Linkify.addLinks(this, Linkify.WEB_URLS)
}

private object InsetsPaddingAction : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        currentView: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect
    ): WindowInsetsCompat {
        // Initial top padding 16 and a top inset of 63 give 79; a later dispatch with inset 0
        // restores 16.
        currentView.setPaddingValues(
            initialPadding.left + insets.systemWindowInsetLeft,
            initialPadding.top + insets.systemWindowInsetTop,
            initialPadding.right + insets.systemWindowInsetRight,
            initialPadding.bottom + insets.systemWindowInsetBottom
        )
        // Insets are returned unconsumed so child views still receive them.
        return insets
    }
}
