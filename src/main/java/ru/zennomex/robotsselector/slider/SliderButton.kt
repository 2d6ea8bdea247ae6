package ru.zennomex.robotsselector.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.slider.GestureDetectorWrapper
import app.ui.slider.IconTintController
import app.ui.slider.SliderAnimatorUpdateListener
import app.ui.slider.SliderGestureHandler
import app.ui.slider.SliderScrollDetector
import app.ui.slider.SliderTargetController
import dimens.dpToPx
import ru.zennomex.driver.R

/**
 * Slide-to-confirm button of the robot selector. The user drags the thumb from the start of the
 * track towards the target at its end: released at half way or further, the thumb runs to the end
 * and the slide-finished listener fires; released earlier, it runs back to the start. A tap outside
 * the thumb nudges it and pulses the target as a hint. As the thumb moves, its colour goes from the
 * start tint to the end tint and the track text fades (IconTintController).
 */
class SliderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The track text. */
    val primaryView = TextView(context)

    /** The text shown while the button changes to its next content; hidden otherwise. */
    val secondaryView = TextView(context).apply { visibility = View.GONE }

    /** The target at the end of the track. */
    val fadingIcon = ImageView(context)

    /** The draggable thumb, holding the current icon ([startView]) and the incoming one ([endView]). */
    val thumb = FrameLayout(context)
    val startView = ImageView(context)
    val endView = ImageView(context).apply { alpha = 0f }

    private val thumbSize = dpToPx(THUMB_SIZE_DP)
    private val thumbShape = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    /** Tints the thumb from the start to the end colour along the progress; maxOffset is the thumb's travel. */
    val sliderButtonController = IconTintController(
        thumbShape,
        IconTintController.IconModel(null, null),
        ContextCompat.getColor(context, R.color.wilhelm_slider_button__slider_active_background_color),
        ContextCompat.getColor(context, R.color.wilhelm_slider_button__progress_color)
    )

    val sliderTargetController = SliderTargetController(
        startValue = 1f,
        peakValue = TARGET_PULSE_SCALE,
        targetSize = dpToPx(TARGET_SIZE_DP).toFloat(),
        sliderSize = thumbSize.toFloat()
    )

    private val scrollDetector = SliderScrollDetector(
        GestureDetectorWrapper(context),
        { x -> isOnThumb(x) },
        { listener -> setOnTouchListener(listener) }
    )

    /** Called when a drag of the thumb starts. */
    var scrollStartListener: (() -> Unit)? = null

    /** The tap hint's animation while it runs; drags are ignored meanwhile. */
    var currentAnimation: Animator? = null

    /** The thumb's run to the start or the end after a release. */
    var returnAnimator: Animator? = null

    private var onSlideFinished: (() -> Unit)? = null

    /** The thumb's position along its travel, 0..100. */
    var touchProgress = 0
        private set

    /** An icon shown after the track text; null shows none. */
    var secondaryIcon: Drawable? = null
        set(value) {
            field = value
            primaryView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, value, null)
        }

    var primaryText: CharSequence
        get() = primaryView.text
        set(value) {
            primaryView.text = value
        }

    var secondaryText: CharSequence?
        get() = secondaryView.text
        set(value) {
            secondaryView.text = value
        }

    init {
        val iconSize = dpToPx(ICON_SIZE_DP)
        val targetSize = dpToPx(TARGET_SIZE_DP)
        fadingIcon.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(dpToPx(2), sliderButtonController.endTint)
        }
        addView(fadingIcon, LayoutParams(targetSize, targetSize, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = (thumbSize - targetSize) / 2
        })
        primaryView.gravity = Gravity.CENTER
        addView(primaryView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(secondaryView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        thumb.addView(startView, LayoutParams(iconSize, iconSize, Gravity.CENTER))
        thumb.addView(endView, LayoutParams(iconSize, iconSize, Gravity.CENTER))
        addView(thumb, LayoutParams(thumbSize, thumbSize, Gravity.START or Gravity.CENTER_VERTICAL))
        minimumHeight = thumbSize

        sliderButtonController.listener = object : IconTintController.IconTintListener {
            override fun onIconChanged(icon: Drawable) {
                thumb.background = icon
                thumb.invalidate()
            }

            override fun onTintChanged(fraction: Float) {
                primaryView.alpha = fraction
            }

            override fun onModelChanged(iconModel: IconTintController.IconModel) {
                startView.setImageDrawable(iconModel.icon)
            }
        }
        // The controller has already tinted the shape with the start tint.
        thumb.background = thumbShape
        scrollDetector.listener = SliderGestureHandler(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sliderButtonController.maxOffset = (w - paddingStart - paddingEnd - thumbSize).coerceAtLeast(0)
    }

    /** Moves the thumb to [offset] pixels from the start, kept within its travel. */
    fun setOffset(offset: Float) {
        thumb.translationX = offset.coerceIn(0f, sliderButtonController.maxOffset.toFloat())
    }

    /** Recomputes the progress from the thumb's position and restyles the thumb and the text. */
    fun refreshState() {
        val maxOffset = sliderButtonController.maxOffset
        touchProgress = if (maxOffset <= 0 || maxOffset == Int.MAX_VALUE) 0
        else (thumb.translationX * 100 / maxOffset).toInt().coerceIn(0, 100)
        sliderButtonController.setOffset(touchProgress)
    }

    /** Runs the thumb from [from] to [to]; reaching the end of the travel finishes the slide. */
    fun animateThumb(from: Float, to: Float) {
        returnAnimator?.cancel()
        returnAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = THUMB_ANIMATION_MS
            addUpdateListener(SliderAnimatorUpdateListener(this@SliderButton, 0))
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled && touchProgress == 100) onSlideFinished?.invoke()
                }
            })
            start()
        }
    }

    /** The tap hint's nudge: the thumb moves a little towards the target and back. */
    fun thumbAnimator(): Animator =
        ValueAnimator.ofFloat(0f, dpToPx(NUDGE_DP).toFloat(), 0f).apply {
            addUpdateListener(SliderAnimatorUpdateListener(this@SliderButton, 0))
        }

    fun animators(): List<Animator?> = listOf(currentAnimation, returnAnimator)

    fun onAnimationsFinished() {
        currentAnimation = null
    }

    fun setOnSlideFinished(listener: () -> Unit) {
        onSlideFinished = listener
    }

    /** While blocked, touches are consumed and move nothing; blocking also ends a drag in progress. */
    fun setBlockTouches(block: Boolean) {
        scrollDetector.isPressed = block
        scrollDetector.finishScrollIfNeeded()
    }

    /** Whether [x] (in this view) falls on the thumb, widened by a touch margin each side. */
    private fun isOnThumb(x: Int): Boolean {
        val left = thumb.left + thumb.translationX - dpToPx(TOUCH_MARGIN_DP)
        val right = thumb.right + thumb.translationX + dpToPx(TOUCH_MARGIN_DP)
        return x >= left && x <= right
    }

    private companion object {
        const val THUMB_SIZE_DP = 48
        const val ICON_SIZE_DP = 24
        const val TARGET_SIZE_DP = 24
        const val TOUCH_MARGIN_DP = 8
        const val NUDGE_DP = 24
        const val TARGET_PULSE_SCALE = 1.3f
        const val THUMB_ANIMATION_MS = 200L
    }
}
