/*
 * Maps slider progress onto a target offset and a two-layer background that cross-fades between a
 * plain layer and a bordered one. setProgress derives the offset and both alphas and reports each
 * to listener only when it changed. setEnabled rebuilds both layers at the size for the state and
 * replays the last progress.
 */
package app.slider

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.ui.drawable.CardShadowDrawable
import kotlin.ranges.coerceIn as clamp

internal class ProgressSliderState(
    val maxValue: Float,
    val trackPadding: Float,
    val minValue: Float,
    private val enabledSize: Int,
    private val disabledSize: Int
) : SliderStateListener {

    private var trackShape = CardShadowDrawable(enabledSize).apply {
        this.alpha = 0
        setBorderWidth(trackPadding.toInt())
    }

    private var thumbShape: Drawable = CardShadowDrawable(enabledSize).apply {
        this.alpha = 255
    }
    var listener: ProgressListener? = null
    var currentValue = minValue
    var progress: Int = 0
        private set

    override fun setProgress(progress: Int) {
        this.progress = progress
        // Progress 0 to 70 covers the full offset and alpha range, and anything past 70 is
        // clamped. With minValue 0, maxValue 100 and progress 35, the offset is 50, thumbAlpha is
        // 127 and trackAlpha is 128.
        val alphaBorderRange = 70f
        val thumbOffset =
            (((progress.toFloat()) / alphaBorderRange) * (maxValue - minValue) + minValue).clamp(
                minValue,
                maxValue
            )
        val thumbAlpha =
            (255 * progress.toFloat() / alphaBorderRange).toInt().clamp(0, 255)
        val trackAlpha = (255 - thumbAlpha).clamp(0, 255)
        if (thumbOffset != currentValue) {
            currentValue = thumbOffset
            listener?.setOffset(thumbOffset)
        }
        // trackShape takes thumbAlpha and thumbShape takes the remainder, so at progress 0
        // thumbShape is opaque and trackShape is hidden, matching their starting alphas.
        if (trackAlpha != thumbShape.alpha || thumbAlpha != trackShape.alpha) {
            thumbShape.alpha = trackAlpha
            trackShape.alpha = thumbAlpha
            listener?.setProgressBackground(createLayerDrawable())
        }
    }

    fun createLayerDrawable(): Drawable {
        return LayerDrawable(arrayOf(thumbShape, trackShape))
    }

    override fun setEnabled(enabled: Boolean) {
        val size = if (enabled) enabledSize else disabledSize
        thumbShape = CardShadowDrawable(size)
        trackShape = CardShadowDrawable(size).apply {
            setBorderWidth(trackPadding.toInt())
        }
        setProgress(progress)
        listener?.setProgressBackground(createLayerDrawable())
    }

    interface ProgressListener {
        fun setOffset(offset: Float)
        fun setProgressBackground(drawable: Drawable?)
    }
}
