/*
 * Shows a prompt offering a better route, with a 45-second countdown on a progress bar. When the
 * countdown ends, the prompt collapses to a single button, and tapping that button expands it
 * again with a fresh countdown. Two flags, visible and minimized, are set by the model's
 * better-route channel and by button taps. applyVisibleState turns those flags into view
 * visibility and owns the one running animator. The apply and decline buttons forward the user's
 * choice to the model.
 */
package ru.alneria.sdk.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import ru.alneria.sdk.R

/**
 * Контрол выбора свернуть или нет виджет лучшего маршрута.
 */
class BetterRoutePromptControl : NavigationControl {

    /** Показано ли окно выбора лучшего маршрута. */
    private var betterRouteVisible = false

    /** Свернут ли виджет. */
    private var betterRouteWidgetIsMinimized = false

    /** Контрол таймера. */
    private val control: View

    /** Кнопка открытия таймера. */
    private val button: ImageButton

    /** Прогресс. */
    private val progressBar: ProgressBar

    /** Аниматор. */
    private var animator: ObjectAnimator? = null

    /**
     * Первоначальная инициализация.
     */
    init {
        // Inflating into this view during construction is what lets the findViewById calls below
        // find the layout's children.
        @Suppress("LeakingThis")
        FrameLayout.inflate(context, R.layout.dgis_navigator_better_route_prompt_control, this)
        control = findViewById(R.id.dgisNavigatorBetterRoutePromptControl)
        button = findViewById(R.id.dgisNavigatorBetterRoutePromptButton)
        progressBar = findViewById(R.id.dgisBetterRoutePromptProgressBar)

        // Matches the animator's target of 10000, so the bar fills in fine steps over 45000 ms,
        // about one step every 4.5 ms.
        progressBar.max = 10000
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.DGisBetterRoutePromptControl, 0, 0)
        val buttonMarginBottom =
            array.getDimension(R.styleable.DGisBetterRoutePromptControl_dgis_buttonMarginBottom, 0.0F).toInt()
        array.recycle()

        // A zero or absent attribute keeps the margin that the layout already defines.
        if (buttonMarginBottom != 0) {
            // The cast requires the button's parent to give it margin layout params; reassigning
            // them makes the change take effect.
            val marginLayoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = buttonMarginBottom
            button.layoutParams = marginLayoutParams
        }
    }

    /**
     * Применить изменение состояние виджета.
     */
    private fun applyVisibleState() {
        // The field is cleared before cancel because cancel still fires onAnimationEnd, and the
        // identity check there must then fail so the prompt is not minimized.
        val running = animator
        animator = null
        running?.cancel()

        if (!betterRouteVisible) {
            control.visibility = View.INVISIBLE
            button.visibility = View.INVISIBLE
            return
        }

        if (betterRouteWidgetIsMinimized) {
            control.visibility = View.INVISIBLE
            button.visibility = View.VISIBLE
            return
        }

        control.visibility = View.VISIBLE
        button.visibility = View.INVISIBLE

        // Every expansion restarts the countdown from zero, including reopening after a timeout.
        progressBar.progress = 0

        val animator = ObjectAnimator.ofInt(progressBar, "progress", 10000)

        animator.duration = 45000L
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Ignores end callbacks from animators that were cancelled or replaced, so only a
                // countdown that ran its full length collapses the prompt.
                if (this@BetterRoutePromptControl.animator !== animation) return
                this@BetterRoutePromptControl.animator = null
                super.onAnimationEnd(animation)

                // Expiry only minimizes the prompt and does not decline the route; the recursive
                // call reaches the button-only branch.
                betterRouteWidgetIsMinimized = true
                applyVisibleState()
            }
        })
        animator.start()

        this.animator = animator
    }

    /**
     * Прицепиться к модели.
     * @param model - модель с данными и операциями.
     */
    override fun attachToModel(model: Model) {

        closeables.add(
            model.betterRouteChannel.connect {
                // Each emission expands the prompt again, and a null value hides it.
                betterRouteWidgetIsMinimized = false
                betterRouteVisible = it != null
                applyVisibleState()
            }
        )

        findViewById<ImageButton>(R.id.dgisNavigatorApplyBetterRouteButton)
            .setOnClickListener {
                model.applyBetterRoute(true)
            }

        findViewById<ImageButton>(R.id.dgisNavigatorDeclineBetterRouteButton)
            .setOnClickListener {
                model.applyBetterRoute(false)
            }

        button.setOnClickListener {
            betterRouteWidgetIsMinimized = false
            applyVisibleState()
        }
        // Applies the current flags at once, so the views match the state before any emission
        // arrives.
        applyVisibleState()
    }

    /**
     * Отцепиться от модели.
     * @param model - модель с данными и операциями.
     */
    override fun detachFromModel(model: Model) {
        // Same order as in applyVisibleState, so cancelling here does not minimize the prompt.
        val running = animator
        animator = null
        running?.cancel()
        button.setOnClickListener(null)
    }

}
