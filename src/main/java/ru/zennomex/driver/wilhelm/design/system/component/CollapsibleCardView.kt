/*
 * Shows a small icon that morphs into a full card on expand and shrinks back into the icon on
 * collapse. expand and collapse reuse one 0-to-1 animator. On start, captureLocations records the
 * icon's window position, the expanded view's position and the content height; on each frame,
 * applyProgress moves the icon and grows the card from its bottom edge; on end, resetLayout
 * restores full size and clears the temporary translation and alpha. captureLocations must run
 * before applyProgress, because the per-frame math reads the values it stores.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import animation.ViewAnimatorUpdateListener
import app.dispatch3.DispatchRunnable
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as b_2
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.viewgroup.SingleFullHeightLayout
import kotlin.math.roundToInt

/**
 * Анимированная штторка для показа каких-то важных действий/сообщений поверх других вьюшек
 */
class CollapsibleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Restores the resting look after an animated expand or collapse: the icon returns to its
         * layout position and is opaque, the expanded view is opaque, and the card is at its full
         * captured height with no top margin.
         */
        private fun resetLayout(view: CollapsibleCardView) {
            view.collapsedIconView.translationX = 0f
            view.collapsedIconView.translationY = 0f
            view.collapsedIconView.alpha = 1f
            view.expandedView?.alpha = 1f

            view.expandedLayout.updateLayoutParams<LayoutParams> {
                height = view.expandedHeight
                topMargin = 0
            }
        }
    }

    /**
     * One animator is shared by both directions: 300 ms, FastOutSlowInInterpolator, values 0 to 1;
     * collapse reads the values in reverse.
     */
    private val animator = ValueAnimator().apply {
        duration = 300L
        interpolator = b_2()
        setFloatValues(0f, 1f)
    }

    /**
     * Set by expand, by collapse and by the XML attribute; the icon click listener chooses a
     * direction from it.
     */
    var state: State = State.COLLAPSED
        private set

    private var collapsedIconLocation: PointF = PointF(0f, 0f)

    /**
     * The inflation must run before the property initialisers below, because Kotlin runs
     * initialisers and init blocks in declaration order and findViewById would otherwise find no
     * views.
     */
    init {
        FrameLayout.inflate(context, R.layout.wilhelm_view_collapsible, this)
    }

    @JvmField val collapsedIconView: SquircleImageView = findViewById(R.id.collapsedIconView)
    private val expandedLayout: SingleFullHeightLayout = findViewById(R.id.expandedViewLayout)
    /**
     * The cast throws ClassCastException unless the view is created with an Activity context.
     */
    private val rootLayout: View = (context as Activity).window.decorView
        .findViewById(android.R.id.content)
    private var expandedView: View? = null
    private var expandedViewId: Int = 0
    /**
     * Full card height recorded by captureLocations; both the animated height and resetLayout
     * start from this value.
     */
    private var expandedHeight: Int = 0
    @JvmField var iconElevation = 0f

    init {
        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, R.styleable.CollapsibleCardView)) {
                // Attributes are read by index; the value at index 4 is used as a State ordinal,
                // so 0 gives COLLAPSED, 1 gives EXPANDED, and any other value throws.
                val stateIndex = getInt(4, DEFAULT_VALUE)
                state = State.values()[stateIndex]
                // Falls back to a bundled default icon; requireNotNull throws if even that one
                // cannot be loaded.
                val iconDrawable = getDrawable(0)
                    ?: requireNotNull(
                        ContextCompat.getDrawable(context, R.drawable.wilhelm_default_collapsed_view_icon)
                    )
                setCollapsedIconDrawable(iconDrawable, false)
                val expandedLayoutId = getResourceId(
                    3,
                    R.layout.wilhelm_view_collapsible_default_expanded_layout
                )
                // The chosen layout, or the default one, is inflated into expandedLayout, and
                // captureLocations later measures its first child.
                FrameLayout.inflate(context, expandedLayoutId, expandedLayout)
                setCollapsedIconGravity(getInt(1, DEFAULT_VALUE))
                // Only the id is stored here; onAttachedToWindow looks up the view itself.
                expandedViewId = getResourceId(2, 0)
                recycle()
            }
        }

        // TODO: Надо нормально дергать анимацию!
        collapsedIconView.setOnClickListener {
            // Toggles from the current state with animation; setExpandListener replaces this
            // listener.
            when (state) {
                State.COLLAPSED -> expand(true)
                State.EXPANDED -> collapse(true)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An id of 0 means there is no expanded view, and applyProgress then fades the icon
        // instead of moving it.
        if (expandedViewId != 0) {
            expandedView = expandedLayout.findViewById(expandedViewId)
        }
        post(DispatchRunnable(this))
    }

    /**
     * Установить отображение для свернутого виджета
     */
    fun setCollapsedIconDrawable(iconDrawable: Drawable, adaptive: Boolean) {
        if (iconDrawable is LayerDrawable) {
            val contentDrawable = iconDrawable.findDrawableByLayerId(R.id.content)
            contentDrawable?.setTint(ContextCompat.getColor(context, R.color.wilhelm_icons_primary_1))
        }
        collapsedIconView.srcPaddingDp = if (adaptive) {
            // Если адаптивно подстраиваем вид под фон, то устанавливаем небольшие отступы
            // Для размера иконки 16dp, с отступами 4dp получится иконка 24dp
            4
        } else {
            0
        }
        collapsedIconView.setImageDrawable(iconDrawable)
    }

    fun setCollapsedViewIcon(@DrawableRes icon: Int) {
        val drawable = ContextCompat.getDrawable(context, icon)
            ?: throw IllegalArgumentException("No drawable found for $icon")
        setCollapsedIconDrawable(drawable, false)
    }

    fun setCollapsedIconGravity(gravity: Int) {
        collapsedIconView.updateLayoutParams<LayoutParams> {
            this.gravity = gravity
        }
    }

    /**
     * Задать обработчик нажатия на свернутую иконку
     */
    fun setExpandListener(onClickListener: View.OnClickListener) {
        // Replaces the toggling listener, so clicks no longer expand or collapse the card by
        // themselves; the callback receives this card, not the icon.
        collapsedIconView.setOnClickListener { onClickListener.onClick(this) }
    }

    /**
     * Разворачивает экран
     */
    fun expand(needAnimate: Boolean) {
        // A visible expanded layout means the card is already expanded, so repeated calls return
        // before touching state or the animator.
        if (expandedLayout.visibility == View.VISIBLE) return
        state = State.EXPANDED

        if (needAnimate) {
            animator.run {
                // end() first jumps any running animation to its end, which fires its end
                // listener, before the old listeners are removed and the new ones added.
                end()
                removeAllUpdateListeners()
                removeAllListeners()

                addUpdateListener(ViewAnimatorUpdateListener(this@CollapsibleCardView))
                addListener(object : Animator.AnimatorListener {

                    // The card becomes visible but transparent before the first frame, and
                    // locations are captured while the icon still sits at its layout position.
                    override fun onAnimationStart(animation: Animator) {
                        expandedLayout.visibility = View.VISIBLE
                        expandedLayout.alpha = 0f
                        expandedView?.alpha = 0f
                        captureLocations()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        collapsedIconView.visibility = View.GONE
                        expandedLayout.visibility = View.VISIBLE
                        resetLayout(this@CollapsibleCardView)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        } else {
            // Without animation only visibility changes; height, alpha and translation are left as
            // they are.
            collapsedIconView.visibility = View.GONE
            expandedLayout.visibility = View.VISIBLE
            //TODO Переключить layout в сослониие после разворота
        }
    }

    /**
     * Сворачивает экран
     */
    fun collapse(needAnimate: Boolean) {
        // Unlike expand, this has no early return, so collapsing an already collapsed card runs
        // the animation again.
        state = State.COLLAPSED
        if (needAnimate) {
            animator.run {
                end()
                removeAllUpdateListeners()
                removeAllListeners()

                // Feeds 1 - progress to applyProgress, so the same morph plays backwards from the
                // expanded state.
                addUpdateListener {
                    (it.animatedValue as? Float?)?.let { progress -> applyProgress(1f - progress) }
                }
                addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                        // The icon must be visible for the whole reverse morph, because the end of
                        // an expand hid it.
                        collapsedIconView.visibility = View.VISIBLE
                        expandedView?.alpha = 0f
                        captureLocations()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        collapsedIconView.visibility = View.VISIBLE
                        expandedLayout.visibility = View.GONE
                        resetLayout(this@CollapsibleCardView)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        } else {
            collapsedIconView.visibility = View.VISIBLE
            expandedLayout.visibility = View.GONE
            //TODO Переключить layout в сослониие после разворота
        }
    }

    /**
     * При пограничном значении 0 или 1, прозрачность контента
     * должна быть либо 0, либо 1
     */
    fun applyProgress(progress: Float) {
        // The expanded view's window location is read on every frame, so the icon follows a target
        // that moves.
        expandedView?.let {
            expandedViewLocation = it.getWindowLocation()
        }
        expandedViewLocation?.let {
            // Scaling by 1.15 makes the icon arrive early: at progress 0.5 the fraction is 0.575,
            // and from about progress 0.87 on the icon sits on the expanded view.
            val fraction = (progress * 1.15f).coerceIn(0f, 1f)
            val interpolated = PointF(
                it.x * fraction + collapsedIconLocation.x * (1 - fraction),
                fraction * it.y + (1 - fraction) * collapsedIconLocation.y
            )
            val translation = PointF(
                interpolated.x - collapsedIconLocation.x,
                interpolated.y - collapsedIconLocation.y
            )
            collapsedIconView.translationX = translation.x
            collapsedIconView.translationY = translation.y
            // Elevation drops linearly from iconElevation to 0 as progress reaches 1.
            collapsedIconView.elevation = iconElevation - iconElevation * progress
        } ?: run {
            // With no expanded view, the icon fades out in place instead of moving.
            collapsedIconView.alpha = 1f - progress
        }

        // The card stays invisible for the first half of the progress, then fades in; e.g.
        // progress 0.75 gives alpha 0.5.
        expandedLayout.alpha = (1f - (1f - progress) * 2f).coerceIn(0f, 1f) // морфинг + fade in/out
        // The top margin takes up the height the card loses, so its bottom edge stays in place;
        // e.g. expandedHeight 400 at progress 0.25 gives height 100 and top margin 300.
        val newHeight = (expandedHeight * progress).roundToInt()
        expandedLayout.updateLayoutParams<LayoutParams> {
            height = newHeight
            topMargin = expandedHeight - newHeight
        }
    }

    fun captureLocations() {
        // Both views use window coordinates, so their difference can be applied directly as the
        // icon's translation.
        collapsedIconLocation = collapsedIconView.getWindowLocation()
        expandedView?.let {
            expandedViewLocation = it.getWindowLocation()
        }
        // expandedLayout must have a child at index 0; that child's measured height plus its top
        // and bottom margins becomes expandedHeight.
        with(expandedLayout.getChildAt(0)) {
            expandedHeight = measuredHeight +
                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        }
    }

    /**
     * Top-left corner of this view in window coordinates, as floats.
     */
    fun View.getWindowLocation(): PointF {
        val location = IntArray(2)
        getLocationInWindow(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    private var expandedViewLocation: PointF? = null

    /**
     * Passed on to expandedLayout each time it is set.
     */
    var topOffset: Int = 0
        set(value) {
            field = value
            expandedLayout.topOffset = value
        }

    /**
     * Order matters, because the XML state attribute is turned into a State by ordinal.
     */
    enum class State {
        COLLAPSED,
        EXPANDED
    }
}
