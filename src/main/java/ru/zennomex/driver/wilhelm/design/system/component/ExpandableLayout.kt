/*
 * Vertical layout with a static view on top and a second view below it, each inflated from a
 * layout id given in XML attributes. Init reads those ids, the starting visibility, three
 * durations, two distance thresholds and an interpolator choice from the styled attributes, then
 * recycles them. animateExpansion runs one ValueAnimator at a time between two int values. It
 * feeds each frame to a ViewAnimatorUpdateListener bound to this layout, calls onEnd when the
 * animation finishes and picks the duration from the distance.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import animation.ViewAnimatorUpdateListener
import dimens.dpToPx
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import ru.zennomex.driver.R
import androidx.core.content.res.getResourceIdOrThrow as resourceId
import kotlin.math.abs

/**
 * Расширяемый лайаут.
 *
 * У лайаута есть постоянная часть и расширяемая часть.
 *
 * Для управления расширением используем [animateExpansion].
 */
class ExpandableLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private var shortDuration = DEFAULT_SHORT_DURATION_MS
    private var mediumDuration = DEFAULT_MEDIUM_DURATION_MS
    private var longDuration = DEFAULT_LONG_DURATION_MS

    private var smallDistanceThreshold = SMALL_DISTANCE_PX
    private var mediumDistanceThreshold = MEDIUM_DISTANCE_PX

    private var interpolator: Interpolator = DEFAULT_INTERPOLATOR

    /**
     * Holds only the latest animation; each animateExpansion call replaces it.
     */
    private var animator: ValueAnimator? = null

    var expandState = ExpandState.COLLAPSED

    lateinit var expandableLayoutView: View

    init {
        orientation = VERTICAL

        // attrs must be non-null here: a layout built without XML attributes makes requireNotNull
        // throw IllegalArgumentException.
        val typedArray = context.obtainStyledAttributes(requireNotNull(attrs), R.styleable.ExpandableLayout)

        val inflater = LayoutInflater.from(context)

        // Each view is inflated without being attached and then added, so the static part becomes
        // the first child and sits above the expandable one.
        val staticLayoutId = typedArray.resourceId(8)
        val staticView = inflater.inflate(staticLayoutId, this, false)
        addView(staticView)

        val expandableLayoutId = typedArray.resourceId(0)
        expandableLayoutView = inflater.inflate(expandableLayoutId, this, false)
        addView(expandableLayoutView)

        // A missing flag means collapsed, so the expandable view starts as GONE.
        val isExpanded = typedArray.getBoolean(1, false)
        expandableLayoutView.visibility = if (isExpanded) VISIBLE else GONE

        shortDuration = typedArray.getInteger(
            6,
            DEFAULT_SHORT_DURATION_MS.toInt()
        ).toLong()
        mediumDuration = typedArray.getInteger(
            4,
            DEFAULT_MEDIUM_DURATION_MS.toInt()
        ).toLong()
        longDuration = typedArray.getInteger(
            3,
            DEFAULT_LONG_DURATION_MS.toInt()
        ).toLong()

        smallDistanceThreshold = typedArray.getDimensionPixelSize(
            7,
            SMALL_DISTANCE_PX
        )
        mediumDistanceThreshold = typedArray.getDimensionPixelSize(
            5,
            MEDIUM_DISTANCE_PX
        )

        // A missing value reads as -1 and falls to the default, which is an anticipate
        // interpolator just like choice 1.
        interpolator = when (typedArray.getInt(2, -1)) {
            0 -> OvershootInterpolator()
            1 -> AnticipateInterpolator()
            2 -> LinearInterpolator()
            else -> DEFAULT_INTERPOLATOR
        }

        // Recycle only after the last read, because the array must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * Анимировать расширение лайаута на указанное расстояние.
     *
     * @param fromY начальное значение анимации
     * @param toY конечное значение анимации
     * @param onEnd колбэк, вызывается по окончании анимации
     */
    fun animateExpansion(fromY: Int, toY: Int, onEnd: (Animator) -> Unit) {
        // Listeners are removed before end(). When end() jumps the old animation to its final
        // value, it then triggers neither its last frame update nor its onEnd.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.end()

        animator = ValueAnimator.ofInt(fromY, toY)
        requireNotNull(animator).apply {
            addUpdateListener(ViewAnimatorUpdateListener(this@ExpandableLayout))
            addListener(AnimationEndListener(onEnd))
            // The qualified name is needed because, inside apply, a bare interpolator would be the
            // animator's own property.
            interpolator = this@ExpandableLayout.interpolator

            // Длительность зависит от расстояния анимации
            duration = when (abs(fromY - toY)) {
                in 0..smallDistanceThreshold -> shortDuration
                in (smallDistanceThreshold + 1)..mediumDistanceThreshold -> mediumDuration
                else -> longDuration
            }

            // Duration example: with thresholds of 300 and 600 px, fromY 0 and toY 450 give a
            // distance of 450. That falls in 301..600, so the medium duration is used, 200 ms by
            // default. If the medium threshold is not above the small one, the middle range is
            // empty, and every distance past the small threshold takes the long duration.
            start()
        }
    }

    enum class ExpandState {
        EXPANDED,
        COLLAPSED
    }

    companion object {
        private val DEFAULT_INTERPOLATOR = AnticipateInterpolator()

        /**
         * Pixel defaults for the thresholds, used when the attributes are absent.
         */
        private val SMALL_DISTANCE_PX = dpToPx(100)
        private val MEDIUM_DISTANCE_PX = dpToPx(200)

        private const val DEFAULT_SHORT_DURATION_MS = 100L
        private const val DEFAULT_MEDIUM_DURATION_MS = 200L
        private const val DEFAULT_LONG_DURATION_MS = 300L
    }
}
