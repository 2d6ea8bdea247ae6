/*
 * Animated traffic-sign warning card driven by setData. It fades and scales itself in or out as
 * the visible flag changes, and picks a MotionLayout transition from the previous and the new
 * ExceedingLimitState. It also animates a full-height progress bar towards the data's progress.
 * isWarningShown and currentState carry the last call's values; each is overwritten only after
 * being compared, so a call reacts to changes rather than to raw values.
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import stories.page.ActionRunnable
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.ui.drawable.CornerDrawable
import app.model2.ExceedingLimitState
import app.model2.TrafficSignWarningData
import app.navigator.impl.TrafficSignTransitionListener
import ru.zennomex.driver.R
import app.sheet2.SheetDimens

class TrafficSignWarningView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val progressIndicator: LinearProgressIndicator

    private val distanceTextView: TextView

    val motionLayout: MotionLayout

    /**
     * Visibility from the previous setData; because of it, repeated visible or repeated hidden
     * data does not restart the show or hide animation.
     */
    private var isWarningShown = false

    /**
     * Null until the first setData, which is then treated as coming from neither NORMAL nor
     * EXCEEDING.
     */
    private var currentState: ExceedingLimitState? = null

    init {
        inflate(
            context,
            R.layout.wilhelm_traffic_sign_layout,
            this
        )
        motionLayout = findViewById(R.id.motionLayout)
        // Zero scale and alpha keep the card invisible until setData shows it; the scaling happens
        // around the centre set in onMeasure.
        scaleX = 0.00f
        scaleY = 0.00f
        alpha = 0f
        val primaryImageView: ImageView = findViewById(R.id.primaryImageView)
        distanceTextView = findViewById(R.id.distanceTextView)
        progressIndicator = findViewById(R.id.progress)
        progressIndicator.setTrackColor(ContextCompat.getColor(context, R.color.wilhelm_bg_actions))

        background = CornerDrawable().apply {
            setCornerRadius(SheetDimens.dpToPx(12))
        }
        // Clipping to the outline of the rounded CornerDrawable trims the square-cornered progress
        // bar to the card's corners.
        setClipToOutline(true)
        elevation = SheetDimens.intToPxFloat(12)
        motionLayout.setTransitionListener(TrafficSignTransitionListener(this))

        // Runs after the setTrackColor call above, so the track ends up in the primary buttons
        // color, the same as the indicator.
        updateColors(
            resolveColor(context, R.color.wilhelm_buttons_primary),
            resolveColor(context, R.color.wilhelm_buttons_primary)
        )


    }

    private fun setProgress(trafficSignWarningData: TrafficSignWarningData) {
        // With a single value, the animator starts from the bar's current progress, e.g. 40 to 70
        // over 1300 ms. Auto-cancel stops a still-running animator on the same target and
        // property, so back-to-back updates do not fight.
        val objectAnimator = ObjectAnimator.ofInt(
            progressIndicator,
            "progress",
            trafficSignWarningData.progress,
        ).apply {
            setAutoCancel(true)
            duration = 1300
            interpolator = LinearInterpolator()
        }
        objectAnimator.start()
    }

    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int {
        // Reads the color from the given context's resources, but with this view's theme.
        return ResourcesCompat.getColor(context.resources, colorRes, this.context.theme)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The track is as thick as the measured height, so the bar fills the card as its
        // background. This must follow super.onMeasure, which sets measuredHeight; the centred
        // pivot makes the show animation grow from the middle.
        progressIndicator.trackThickness = measuredHeight
        progressIndicator.trackCornerRadius = 0
        pivotX = (measuredWidth / 2).toFloat()
        pivotY = (measuredHeight / 2).toFloat()
    }


    fun setData(data: TrafficSignWarningData) {
        when {
            // Hiding only fades alpha and runs ActionRunnable at the end, while showing also
            // scales to full size.
            this.isWarningShown && !data.visible -> {
                animate()
                    .alpha(0f)
                    .withEndAction(ActionRunnable(this))
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            !this.isWarningShown && data.visible -> {
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }

        isWarningShown = data.visible
        // The transition is chosen from the previous and the new speed state
        with(currentState) {
            // Inside with, this is the previous state, not the view. For example, null then
            // EXCEEDING picks textDisappearingExceededSpeedTransition, while NORMAL then EXCEEDING
            // picks fromNormalToExceedSpeedTransition.
            when {
                this != data.speedType -> when (data.speedType) {
                    ExceedingLimitState.NOT_MATTER -> {
                        // The distance text is written only in the NOT_MATTER state: here on
                        // entering it, and below on repeated NOT_MATTER data.
                        distanceTextView.text = data.distance
                        if (this == ExceedingLimitState.EXCEEDING) {
                            motionLayout.setTransition(R.id.textAppearingFromExceededSpeedTransition)
                            motionLayout.transitionToEnd()
                        } else {
                            motionLayout.setTransition(R.id.textAppearingFromNormalSpeedTransition)
                            motionLayout.transitionToEnd()
                        }
                    }
                    ExceedingLimitState.NORMAL -> {
                        if (this == ExceedingLimitState.EXCEEDING) {
                            motionLayout.setTransition(R.id.fromExceedToNormalSpeedTransition)
                            motionLayout.transitionToEnd()
                        } else {
                            motionLayout.setTransition(R.id.textDisappearingNormalSpeedTransition)
                            motionLayout.transitionToEnd()
                        }
                    }
                    ExceedingLimitState.EXCEEDING -> {
                        if (this == ExceedingLimitState.NORMAL) {
                            motionLayout.setTransition(R.id.fromNormalToExceedSpeedTransition)
                            motionLayout.transitionToEnd()
                        } else {
                            motionLayout.setTransition(R.id.textDisappearingExceededSpeedTransition)
                            motionLayout.transitionToEnd()
                        }
                    }
                }
                // Same state as before: only NOT_MATTER refreshes its distance, and an unchanged
                // NORMAL or EXCEEDING leaves the layout alone.
                data.speedType == ExceedingLimitState.NOT_MATTER -> {
                    distanceTextView.text = data.distance
                }
            }
            currentState = data.speedType
        }

        setProgress(data)
    }

    companion object {
        private val DEFAULT_VALUE = 0

        /**
         * An extension declared in the companion, which lets it set the private
         * progressIndicator's track and indicator colors.
         */
        fun TrafficSignWarningView.updateColors(
            @ColorInt progressTrackColor: Int,
            @ColorInt progressIndicatorColor: Int,
        ) {
            progressIndicator.setTrackColor(progressTrackColor)
            progressIndicator.setIndicatorColor(progressIndicatorColor)
        }
    }
}
