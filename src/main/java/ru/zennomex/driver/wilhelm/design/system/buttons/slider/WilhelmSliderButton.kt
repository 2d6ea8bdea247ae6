/*
 * A slide-to-confirm button: a thumb view is dragged or animated along a bar, its horizontal
 * offset becomes a 0–100 progress, and reaching 100 notifies the listener. The constructor
 * inflates the layout, reads styled attributes into several state objects and attaches callbacks
 * that push each state onto the child views. It then gathers those states into one list that
 * receives every progress and enabled change. onMeasure fixes how far the thumb can travel, which
 * both the offset clamp and the progress mapping rely on. A separate animator slides the whole
 * view vertically between its shown and hidden positions.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import progress.MathUtils
import ru.zennomex.driver.R
import app.slider.EnabledStateStyler as ActivityBarState
import app.slider.AnimatorSpec
import app.slider.GestureTouchHandler
import app.slider.ProgressSliderState
import app.slider.ProportionCalculator
import app.slider.ScrollGestureListener
import app.slider.SetTouchListenerAction
import app.slider.SliderBackgroundCallback
import app.slider.SliderStateListener as SliderComponent
import app.slider.SliderIconCallback
import app.slider.SliderProgressCallback
import app.slider.SliderTextCallback
import app.slider.SliderThumbState
import app.slider.SliderAnimationController as SliderTouchCallback
import app.slider.TextSliderState
import app.slider.TouchOnSliderPredicate
import app.slider.SliderEventListener as WilhelmSliderEventsListener
import sliderkit.resolveColor
import sliderkit.resolveDimen
import belvirex.StyleableAttributes
import app.sheet2.SheetDimens as Dimens
import app.sheet2.ShadowParams

class WilhelmSliderButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, R.attr.wilhelm_sliderButton_style) {

    /**
     * Last progress that was pushed to the configs; updateProgress changes it only when the newly
     * computed value differs, so the configs and listener are not notified repeatedly for the same
     * percentage.
     */
    var progress = 0
        private set

    /**
     * The progress bar is inflated from its stub the first time this is read, which happens in
     * setLoading or setEnabled; after that the stub is replaced and only this reference is used.
     */
    private val imageProgress by lazy(LazyThreadSafetyMode.NONE) {
        progressStub.inflate() as ProgressBar
    }
    private val heightAnimator = ProportionCalculator()

    // Backs isEnabled(); stays false until setEnabled is called.
    private var enabledState = false
    /**
     * Maps the thumb offset to a percentage. endValue starts at Int.MAX_VALUE, so before the first
     * measure any realistic offset rounds to 0; onMeasure replaces it with the real travel length.
     */
    val progressMapper = MathUtils(
        endValue = Int.MAX_VALUE,
        endProgress = 100
    )
    /**
     * End listener attached to the current slideAnimator. It is kept so that it can be detached
     * before that animator is cancelled.
     */
    private var animatorListener: Animator.AnimatorListener? = null
    val sliderBar: FrameLayout
    val sliderTarget: View
    val sliderText: TextView
    val slider: FrameLayout
    val sliderIcon: View
    val progressStub: ViewStub

    private lateinit var sliderBarConfig: ActivityBarState
    internal lateinit var sliderConfig: SliderThumbState
    private lateinit var textConfig: TextSliderState
    internal lateinit var sliderTargetConfig: ProgressSliderState
    private lateinit var sliderTouchProcessor: ScrollGestureListener
    var translateAnimator: Animator? = null
    var pendingAnimator: Animator? = null
    private var slideAnimator: Animator? = null

    /**
     * Cancels any running horizontal animation before starting a new one, so two animators never
     * write the thumb offset at once. Each frame goes through animatorUpdateListener, which clamps
     * the value and recomputes progress.
     */
    fun animateTranslationX(from: Float, to: Float) {
        translateAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(from, to).apply {
            interpolator = AccelerateInterpolator()
            duration = 200L
            addUpdateListener(animatorUpdateListener)
            start()
        }
        translateAnimator = animator
    }

    private val configs: List<SliderComponent>

    private val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener

    var listener: WilhelmSliderEventsListener? = null

    @ColorInt
    var progressColor = 0

    @ColorInt
    var iconInactiveTint = 0

    /**
     * Reads and writes the gesture processor's long-press flag. Setting it also ends any scroll in
     * progress, so a drag cannot continue after the flag changes.
     */
    var blockTouches: Boolean
        get() = sliderTouchProcessor.isLongPressed
        set(value) {
            sliderTouchProcessor.isLongPressed = value
            sliderTouchProcessor.finishScroll()
        }
    var text: String
        get() = textConfig.text
        set(value) {
            // The text callback is called only on a real change, so assigning the same string
            // leaves the TextView alone.
            if (textConfig.text != value) {
                textConfig.text = value
                textConfig.listener?.setText(value)
            }
        }

    fun startSlideAnimation(
        from: Float,
        to: Float,
        startDelay: Long,
        duration: Long,
        onEnd: (() -> Unit)?,
        start: Boolean
    ): AnimatorSpec {
        // Cancelling a ValueAnimator also runs its end callbacks, so the previous listener is
        // removed first; otherwise the old onEnd would fire when a new slide interrupts it.
        animatorListener?.let { slideAnimator?.removeListener(it) }
        slideAnimator?.cancel()
        val listener = AnimationEndListener(onEnd)
        animatorListener = listener
        // Animates translationY of the whole button. With start = false the animator is still
        // stored in slideAnimator and returned inside the AnimatorSpec, so the caller can start it
        // later.
        val animator = ValueAnimator.ofFloat(from, to)
            .apply {
                addUpdateListener {
                    this@WilhelmSliderButton.translationY = it.animatedValue as Float
                }
                this.duration = duration
                this.startDelay = startDelay
                addListener(listener)
                if (start) {
                    this.start()
                }
            }.also { slideAnimator = it }
        return AnimatorSpec(animator, from, to)
    }

    fun animateHide(
        startDelay: Long = 0,
        duration: Long = 300L,
        onEnd: (() -> Unit)? = null,
        updateHeight: Boolean = false,
        start: Boolean = true
    ): AnimatorSpec {
        // The hidden position is a downward translation equal to the bar's height plus its
        // vertical margins.
        val expectedHeight = this.expectedHeight.toFloat()
        // With updateHeight the slide starts from the current translationY, and
        // heightAnimator.scale gets the full 0-to-hidden range and that position to derive the
        // duration; otherwise the full duration is used from 0.
        val duration = if (updateHeight) {
            heightAnimator.scale(
                duration,
                0f,
                expectedHeight,
                translationY
            )
        } else {
            duration
        }
        return startSlideAnimation(
            if (updateHeight) translationY else 0f,
            expectedHeight,
            startDelay,
            duration,
            onEnd,
            start
        )
    }

    /**
     * Mirror of animateHide: it moves from the hidden offset, or from the current translationY
     * when updateHeight is set, back to 0.
     */
    fun animateShow(
        startDelay: Long = 0,
        duration: Long = 300L,
        onEnd: (() -> Unit)? = null,
        updateHeight: Boolean = false,
        start: Boolean = true
    ): AnimatorSpec {
        val expectedHeight = this.expectedHeight.toFloat()
        val duration = if (updateHeight) {
            heightAnimator.scale(
                duration,
                expectedHeight,
                0f,
                translationY
            )
        } else {
            duration
        }
        return startSlideAnimation(
            if (updateHeight) translationY else expectedHeight,
            0f,
            startDelay,
            duration,
            onEnd,
            start
        )
    }

    /**
     * Jumps straight to the hidden position without animating, for example before a first
     * animateShow.
     */
    fun resetTranslation() {
        translationY = expectedHeight.toFloat()
    }

    private class AnimationEndListener(
        private val onEnd: (() -> Unit)?
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    }

    /**
     * Clamps the drag to the thumb's travel range. Example: endPosition 300 maps dragX 350 to 300
     * and dragX -20 to 0. If the thumb is wider than the bar's inner width, endPosition is
     * negative and the offset is pinned at 0.
     */
    fun setSliderOffset(dragX: Float) {
        slider.translationX = sliderConfig.endPosition.toFloat().let {
            if (0f > it) 0f else dragX.coerceIn(0f, it)
        }
    }

    /**
     * Swaps the thumb icon for the indeterminate progress bar and back; exactly one of the two is
     * visible after each call.
     */
    fun setLoading(isLoading: Boolean) {
        imageProgress.visibility = if (!isLoading) View.GONE else View.VISIBLE
        sliderIcon.visibility = if (!isLoading) View.VISIBLE else View.GONE
    }

    fun updateProgress() {
        // Example: endValue 300 and translationX 150 give 150 / 300 * 100 = 50; translationX 300
        // gives 100, which is the only value that calls onProgressChanged.
        val progress = (slider.translationX / progressMapper.endValue * progressMapper.endProgress).roundToInt()
        this.progress.takeUnless { it == progress }?.let {
            this.progress = progress
            configs.forEach { it.setProgress(progress) }
            if (progress == 100) {
                listener?.onProgressChanged()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Travel length is the bar's inner width minus the thumb's width. Example: a bar 360 wide
        // with 16 padding on each side and a thumb 48 wide gives 360 - 32 - 48 = 280. It is
        // written into the progress mapping as well, so clamping and percentage share one range.
        sliderConfig.endPosition =
            (sliderBar.measuredWidth - sliderBar.paddingStart - sliderBar.paddingEnd) - slider.measuredWidth
        progressMapper.endValue = sliderConfig.endPosition
    }

    /**
     * Bar height plus its bottom margin, read from the laid-out height, so it is only meaningful
     * after layout.
     */
    val sliderUpperBound: Int
        get() = sliderBar.height + (sliderBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    private val expectedHeight: Int
        get() {
            // If the bar has not been measured yet, it is measured unconstrained here so that hide
            // and show animations can run before the first layout pass.
            if (sliderBar.measuredHeight == 0) {
                sliderBar.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            return (sliderBar.measuredHeight +
                (sliderBar.layoutParams as FrameLayout.LayoutParams).run { topMargin + bottomMargin })
        }

    /**
     * Answers from its own field instead of the View flag; setEnabled keeps the two in step.
     */
    override fun isEnabled(): Boolean {
        return enabledState
    }

    override fun setEnabled(enabled: Boolean) {
        // While super.setEnabled runs, isEnabled() returns the framework's previous value; the
        // field takes the new value only after that call returns.
        enabledState = super.isEnabled()
        super.setEnabled(enabled)
        enabledState = enabled
        // Every config gets the new state. Reading imageProgress here inflates the progress stub
        // on the first call, and the spinner tint switches between progressColor and
        // iconInactiveTint.
        configs.forEach { it.setEnabled(enabled) }
        imageProgress.indeterminateTintList = ColorStateList.valueOf(
            if (enabledState) progressColor else iconInactiveTint
        )
    }

    companion object {
        @JvmStatic
        fun applyTargetSize(sliderButton: WilhelmSliderButton, size: Float) {
            sliderButton.sliderTarget.apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    height = size.toInt()
                    width = height
                    marginEnd = (sliderButton.sliderTargetConfig.maxValue.toFloat() / 2 -
                        size / 2 + sliderButton.sliderTargetConfig.trackPadding).toInt()
                }
            }
        }

        val DEFAULT_TARGET_SIZE = Dimens.intToPxFloat(16)
        val MAX_TARGET_SIZE = Dimens.intToPxFloat(24)
        val DEFAULT_SLIDER_PADDING = Dimens.dpToPx(16)
    }

    init {
        context.resources.getDimensionPixelSize(R.dimen.wilhelm_slider_button__bar_padding)
        // Inflating the layout must come before the findViewById calls; each child view field is
        // assigned once here.
        View.inflate(context, R.layout.wilhelm_slider_button, this)
        sliderBar = findViewById(R.id.sliderBar)
        sliderTarget = findViewById(R.id.sliderTarget)
        sliderText = findViewById(R.id.sliderText)
        slider = findViewById(R.id.slider)
        sliderIcon = findViewById(R.id.sliderIcon)
        progressStub = findViewById(R.id.sliderProgressStub)
        // Clipping is turned off so that the thumb and bar shadows can draw outside their bounds.
        clipChildren = false
        clipToPadding = false

        // Attributes are read by their index in the slider button styleable.
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.SLIDER_BUTTON,
            R.attr.wilhelm_sliderButton_style, 0
        )
        // A background drawable from the style wins; otherwise the default slider background is
        // used.
        val backgroundDrawable =
            a.getDrawable(4)
                ?: ContextCompat.getDrawable(context, R.drawable.wilhelm_slider_button__background)
        background = backgroundDrawable

        progressColor = a.getColor(
            10,
            ContextCompat.getColor(context, R.color.wilhelm_slider_button__progress_color)
        )

        iconInactiveTint = resolveColor(
            R.color.wilhelm_slider_button__slider_icon_inactive_tint,
            a,
            7
        )

        sliderBarConfig = ActivityBarState(
            enabledValue = resolveColor(
                R.color.wilhelm_slider_button__bar_active_background_color,
                a,
                2
            ),
            disabledValue = resolveColor(
                R.color.wilhelm_slider_button__bar_inactive_background_color,
                a,
                3
            ),
            enabledParams = ShadowParams(
                offsetYStart = Dimens.intToPxFloat(0),
                offsetYEnd = Dimens.intToPxFloat(9),
                elevation = Dimens.intToPxFloat(12),
                color = ContextCompat.getColor(context, R.color.wilhelm_shadows_shadow5)
            ),
            disabledParams = ShadowParams(
                offsetYStart = 0f,
                offsetYEnd = 0f,
                elevation = 0f,
                color = 0
            )
        )

        // Icon drawables are mutated so that tinting them does not change other users of the same
        // drawable resource. Tints that are absent from the style stay null.
        sliderConfig = SliderThumbState(
            activeIcon = a.getDrawable(11)?.mutate(),
            inactiveIcon = a.getDrawable(5)?.mutate(),
            enabledTint = if (a.hasValue(12)) a.getColor(12, 0) else null,
            activeTint = if (a.hasValue(6)) a.getColor(6, 0) else null,
            enabledSize = resolveColor(
                R.color.wilhelm_slider_button__slider_active_background_color,
                a,
                0
            ),
            disabledSize = resolveColor(
                R.color.wilhelm_slider_button__slider_inactive_background_color,
                a, 8
            ),
            enabledElevation = resolveDimen(
                R.dimen.wilhelm_slider_button__slider_active_elevation,
                a,
                1
            ),
            disabledElevation = resolveDimen(
                R.dimen.wilhelm_slider_button__slider_inactive_elevation,
                a,
                9
            ),
            maxValue = context.resources.getDimensionPixelSize(
                R.dimen.wilhelm_slider_button__slider_icon_size
            ),
            disabledTint = iconInactiveTint
        )

        // A missing text attribute gives an empty label. Opacity bounds fall back to integer
        // resources.
        textConfig = TextSliderState(
            text = a.getString(18) ?: "",
            enabledTextColor = resolveColor(
                R.color.wilhelm_slider_button__text_active_color,
                a,
                19
            ),
            disabledTextColor = resolveColor(
                R.color.wilhelm_slider_button__text_inactive_color,
                a,
                20
            ),
            maxAlphaValue = a.getInt(
                21,
                resources.getInteger(R.integer.wilhelm_slider_button__text_max_opacity_percent)
            ),
            minAlphaValue = a.getInt(
                22,
                resources.getInteger(R.integer.wilhelm_slider_button__text_min_opacity_percent)
            )
        )

        sliderTargetConfig = ProgressSliderState(
            maxValue = resolveDimen(
                R.dimen.wilhelm_slider_button__slider_target_max_size,
                a,
                15
            ),
            minValue = resolveDimen(
                R.dimen.wilhelm_slider_button__slider_target_min_size,
                a,
                16
            ),
            enabledSize = resolveColor(
                R.color.wilhelm_slider_target__active_color,
                a,
                13
            ),
            disabledSize = resolveColor(
                R.color.wilhelm_slider_target__inactive_color,
                a,
                14
            ),
            trackPadding = resolveDimen(
                R.dimen.wilhelm_slider_target__stroke_width,
                a,
                17
            )
        )
        // The typed array is recycled only after every attribute has been read; no reads follow
        // this line.
        a.recycle()

        sliderTouchProcessor = ScrollGestureListener(
            source = GestureTouchHandler(context),
            canScrollAt = TouchOnSliderPredicate(this),
            setTouchListener = SetTouchListenerAction(this)
        ).also {
            it.callback = SliderTouchCallback(this)
        }
        // Each state gets its callback and immediately pushes its current values, so the views
        // show the styled state before any change arrives.
        sliderBarConfig.callback = SliderBackgroundCallback(this)
        sliderBarConfig.notifyChanged()
        textConfig.listener = SliderTextCallback(this).also {
            it.setTextAlpha(textConfig.currentAlpha)
            it.setTextColor(
                if (textConfig.enabled) textConfig.enabledTextColor
                else textConfig.disabledTextColor
            )
            it.setText(textConfig.text)
        }
        sliderConfig.listener = SliderIconCallback(this).apply {
            setContentBackground(sliderConfig.currentDrawable)
            setContentAlpha(sliderConfig.currentScale)
            setContentSize(sliderConfig.currentPosition)
            setShadowElevation(sliderConfig.currentElevation)
            setShadowBackground(sliderConfig.currentShape)
        }
        sliderTargetConfig.listener = SliderProgressCallback(this).apply {
            this.setProgressBackground(sliderTargetConfig.createLayerDrawable())
            this.setOffset(sliderTargetConfig.currentValue)
        }
        // This list receives every progress and enabled change, in the order listed.
        configs = listOf(
            sliderTargetConfig,
            textConfig,
            sliderConfig,
            sliderBarConfig,
            sliderTouchProcessor
        )
        // Assigned last in the constructor; animateTranslationX depends on it, so it must be set
        // before any horizontal animation starts.
        animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
            setSliderOffset(it.animatedValue as Float)
            updateProgress()
        }
    }
}
