package ru.zennomex.robotsselector.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.slider.GestureDetectorWrapper
import app.ui.slider.IconTintController
import app.ui.slider.SliderAnimatorUpdateListener
import app.ui.slider.SliderContent
import app.ui.slider.SliderGestureHandler
import app.ui.slider.SliderScrollDetector
import app.ui.slider.SliderTargetController
import dimens.dpToPx
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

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

    /** The line under the track text (an address); hidden while empty and after a slide ends. */
    val secondaryView = TextView(context).apply { visibility = View.GONE }

    /** The icon after the track text (edit, or a loader); hidden while there is none. */
    val secondaryIconView = ImageView(context).apply { visibility = View.GONE }

    /** The icon before the target (the chevron that expands or collapses the selector). */
    val primaryIconView = ImageView(context)

    /** The target at the end of the track. */
    val fadingIcon = ImageView(context)

    /** The draggable thumb, holding the current icon ([startView]) and the incoming one ([endView]). */
    val thumb = FrameLayout(context)
    val startView = ImageView(context)
    val endView = ImageView(context).apply { alpha = 0f }

    /** The next robot's thumb, grown out of the target during a robot change; hidden otherwise. */
    val nextSliderView = FrameLayout(context).apply { visibility = View.GONE }
    val nextSliderIconView = ImageView(context)

    val sliderContainer: View get() = thumb
    val sliderIconView: ImageView get() = startView
    val nextIconView: ImageView get() = endView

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

    private var progressListener: ((progress: Int) -> Unit)? = null

    /** The robot change's slide-away and slide-in, and the red robot's prompt, while they run. */
    var slideAnimator: Animator? = null
    var goToLineAnimator: Animator? = null
    private var vibingAnimator: Animator? = null

    /** The thumb's position along its travel, 0..100. */
    var touchProgress = 0
        private set

    /** An icon shown after the track text; null shows none. */
    var secondaryIcon: Drawable? = null
        @JvmName("assignSecondaryIcon") set(value) {
            field = value
            secondaryIconView.setImageDrawable(value)
            secondaryIconView.visibility = if (value == null) View.GONE else View.VISIBLE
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
            secondaryView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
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
        addView(primaryIconView, LayoutParams(iconSize, iconSize, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = thumbSize
        })
        primaryView.gravity = Gravity.CENTER
        secondaryView.gravity = Gravity.CENTER
        val textRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        textRow.addView(primaryView)
        textRow.addView(secondaryIconView, LinearLayout.LayoutParams(iconSize, iconSize))
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        texts.addView(textRow)
        texts.addView(secondaryView)
        addView(texts, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        thumb.addView(startView, LayoutParams(iconSize, iconSize, Gravity.CENTER))
        thumb.addView(endView, LayoutParams(iconSize, iconSize, Gravity.CENTER))
        addView(thumb, LayoutParams(thumbSize, thumbSize, Gravity.START or Gravity.CENTER_VERTICAL))
        nextSliderView.addView(nextSliderIconView, LayoutParams(iconSize, iconSize, Gravity.CENTER))
        addView(nextSliderView, LayoutParams(thumbSize, thumbSize, Gravity.END or Gravity.CENTER_VERTICAL))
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
        progressListener?.invoke(touchProgress)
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

    fun animators(): List<Animator?> = listOf(currentAnimation, returnAnimator, slideAnimator, goToLineAnimator)

    /** Every animator the button may run, the endless vibing one included (cancelled on detach). */
    fun getAnimators(): List<Animator?> = animators() + vibingAnimator

    fun onAnimationsFinished() {
        currentAnimation = null
    }

    fun setOnSlideFinished(listener: () -> Unit) {
        onSlideFinished = listener
    }

    /** While blocked, touches are consumed and move nothing; blocking also ends a drag in progress. */
    fun setBlockTouches(block: Boolean) {
        scrollDetector.isTouchBlocked = block
        scrollDetector.finishScrollIfNeeded()
    }

    fun setOnSlideStartedListener(listener: () -> Unit) {
        scrollStartListener = listener
    }

    fun setProgressListener(listener: ((progress: Int) -> Unit)?) {
        progressListener = listener
    }

    fun setPrimaryIcon(icon: Drawable?) {
        primaryIconView.setImageDrawable(icon)
    }

    fun setPrimaryIconClickListener(listener: () -> Unit) {
        primaryIconView.setOnClickListener { listener() }
    }

    fun setSecondaryIcon(icon: Drawable?) {
        secondaryIcon = icon
    }

    fun setSecondaryIconClickListener(listener: () -> Unit) {
        secondaryIconView.setOnClickListener { listener() }
    }

    /** The robot's icon on the thumb. */
    fun setSliderIcon(icon: IconTintController.IconModel) {
        sliderButtonController.iconModel = icon
    }

    /** The thumb's colour at the start of the track. */
    fun setStartBackgroundTint(color: Int) {
        sliderButtonController.startTint = color
    }

    /** The thumb's colour at the end of the track, and the target ring's. */
    fun setEndBackgroundTint(color: Int) {
        sliderButtonController.endTint = color
        (fadingIcon.background as? GradientDrawable)?.setStroke(dpToPx(2), color)
    }

    /**
     * Fades the texts out, puts in [primary], [secondary] and the colour, and fades them back in;
     * the texts stay set if the animator is cancelled half way.
     */
    fun createTextChangeAnimator(primary: CharSequence, secondary: CharSequence?, color: TextColor): Animator {
        var swapped = false
        val swap = {
            if (!swapped) {
                swapped = true
                primaryText = primary
                secondaryText = secondary
                resolveColor(color)?.let { primaryView.setTextColor(it) }
            }
        }
        return ValueAnimator.ofFloat(1f, 0f, 1f).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                if (it.animatedFraction >= 0.5f) swap()
                primaryView.alpha = alpha
                secondaryView.alpha = alpha
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    swap()
                    primaryView.alpha = 1f
                    secondaryView.alpha = 1f
                }
            })
        }
    }

    /** Shakes the thumb sideways around its place; the caller sets duration and repeats. */
    fun createShakeAnimator(): ValueAnimator {
        val shift = dpToPx(SHAKE_DP).toFloat()
        return ObjectAnimator.ofFloat(thumb, View.TRANSLATION_X, 0f, shift, -shift, shift, 0f)
    }

    /** Dims the track text and brings it back. */
    fun createBlinkAnimator(): Animator = ObjectAnimator.ofFloat(primaryView, View.ALPHA, 1f, BLINK_ALPHA, 1f)

    /**
     * A finished [animator] leaves the button showing [content] and then runs [onEnd]; a cancelled
     * one only leaves the content.
     */
    fun attachAnimationCallbacks(animator: Animator, content: SliderContent, onEnd: () -> Unit) {
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                showContent(content)
                if (!cancelled) onEnd()
            }
        })
    }

    /** Changes the button to [content] in place: icon crossfade and text change, then [onFinished]. */
    fun slideTo(content: SliderContent, onFinished: () -> Unit) {
        slideAnimator?.cancel()
        endView.setImageDrawable(content.secondaryIcon?.icon)
        val animator = AnimatorSet().apply {
            playTogether(
                createTextChangeAnimator(content.primaryText, content.secondaryText, content.primaryTextColor),
                ObjectAnimator.ofFloat(startView, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(endView, View.ALPHA, 0f, 1f)
            )
            duration = SLIDE_TO_MS
        }
        attachAnimationCallbacks(animator, content, onFinished)
        slideAnimator = animator
        animator.start()
    }

    /** Plays a soft pulse of the target while [enable] holds, prompting the driver to slide. */
    fun setVibingAnimationEnabled(enable: Boolean) {
        vibingAnimator?.cancel()
        vibingAnimator = null
        fadingIcon.scaleX = 1f
        fadingIcon.scaleY = 1f
        if (enable) {
            vibingAnimator = ValueAnimator.ofFloat(1f, TARGET_PULSE_SCALE, 1f).apply {
                duration = VIBING_MS
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    fadingIcon.scaleX = it.animatedValue as Float
                    fadingIcon.scaleY = it.animatedValue as Float
                }
                start()
            }
        }
    }

    private fun showContent(content: SliderContent) {
        content.secondaryIcon?.let { sliderButtonController.iconModel = it }
        setStartBackgroundTint(content.primaryIconColor)
        setEndBackgroundTint(content.secondaryIconColor)
        primaryText = content.primaryText
        secondaryText = content.secondaryText
        secondaryIcon = content.oldSecondaryIcon
        setBlockTouches(content.isFrozen)
        startView.alpha = 1f
        endView.alpha = 0f
        thumb.alpha = 1f
        nextSliderView.visibility = View.GONE
    }

    private fun resolveColor(color: TextColor): Int? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(color.colorAttrResId, value, true)) return null
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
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
        const val SLIDE_TO_MS = 300L
        const val VIBING_MS = 1000L
        const val SHAKE_DP = 6
        const val BLINK_ALPHA = 0.3f
    }
}
