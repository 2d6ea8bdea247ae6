/*
 * Keeps the thumb's icon, tint, content alpha, content size, elevation and shadow shape in step
 * with progress and the enabled state. setProgress picks the icon and tint, then derives both
 * alpha and size from one fade factor. setEnabled changes elevation and shadow and re-picks the
 * tint. Each value goes to listener only when it differs from the stored one.
 */
package app.slider

import android.graphics.drawable.Drawable
import app.ui.drawable.CardShadowDrawable

internal class SliderThumbState(
    private val activeIcon: Drawable?,
    private val inactiveIcon: Drawable?,
    var endPosition: Int = Int.MAX_VALUE,
    private val enabledSize: Int,
    private val disabledSize: Int,
    private val disabledTint: Int,
    private val enabledTint: Int? = null,
    private val activeTint: Int? = null,
    private val maxValue: Int,
    private val enabledElevation: Float,
    private val disabledElevation: Float
) : SliderStateListener {

    var currentShape: Drawable = CardShadowDrawable(enabledSize)
    private var currentIconState: IconWithTint? =
        IconWithTint(activeIcon, enabledTint)
    var currentDrawable: Drawable? = currentIconState?.tintedIcon()
    var listener: ThumbListener? = null
    @JvmField var progress: Int = 0

    var currentPosition = maxValue
    /**
     * Content size ranges from 70% to 100% of maxValue; with maxValue 100, offsetScale is 30 and
     * restOffset is 70.
     */
    private val offsetScale = maxValue * 0.3f
    private val restOffset = maxValue - offsetScale.toInt()
    var currentScale = 1f
    private var enabled = true
    var currentElevation = enabledElevation

    override fun setProgress(progress: Int) {
        this.progress = progress
        updateIcon(
            iconFor(
                progress
            )
        )
        val scale = fadeFactor(
            progress
        )
        if (currentScale != scale) {
            currentScale = scale
            listener?.setContentAlpha(scale)
        }
        // With maxValue 100 and a fade factor of 0.5, the size is 70 + 15 = 85. The clamp keeps
        // the result within restOffset..maxValue.
        val position =
            (restOffset + (offsetScale * fadeFactor(
                progress
            ))).toInt().coerceIn(restOffset, maxValue)
        if (currentPosition != position) {
            currentPosition = position
            listener?.setContentSize(position)
        }
    }

    /**
     * The factor falls linearly from 1 at progress 49 to 0 at 55, rises from 0 at 56 to 1 at 61,
     * and is 1 everywhere else. For example, progress 52 gives 0.5.
     */
    private fun fadeFactor(progress: Int): Float {
        return when {
            progress in PRIMARY_RANGE -> 1f - (progress - PRIMARY_RANGE.first).toFloat() / (PRIMARY_RANGE.last - PRIMARY_RANGE.first)
            progress in SECONDARY_RANGE -> (progress - SECONDARY_RANGE.first).toFloat() / (SECONDARY_RANGE.last - SECONDARY_RANGE.first)
            else -> 1f
        }
    }

    /**
     * At progress 55 or below, the active icon is used with enabledTint; above 55, the inactive
     * icon is used with activeTint. The disabled state replaces only the tint, with disabledTint.
     */
    private fun iconFor(progress: Int): IconWithTint {
        val icon: Drawable? = if (progress <= 55) {
            activeIcon
        } else {
            inactiveIcon
        }
        val tint = if (!enabled) {
            disabledTint
        } else if (progress <= 55) {
            enabledTint
        } else {
            activeTint
        }
        return IconWithTint(icon, tint)
    }

    private fun updateIcon(iconState: IconWithTint) {
        // IconWithTint is a data class, so an equal icon and tint pair skips re-tinting and
        // notifying the listener.
        if (currentIconState == iconState) return
        currentIconState = iconState
        currentDrawable = iconState.tintedIcon()
        listener?.setContentBackground(currentDrawable)
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        val size = if (enabled) enabledSize else disabledSize
        val elevation = if (enabled) enabledElevation else disabledElevation
        if (currentElevation != elevation) {
            currentElevation = elevation
            listener?.setShadowElevation(elevation)
        }
        CardShadowDrawable(size).apply {
            if (currentShape != this) {
                currentShape = this
                listener?.setShadowBackground(this)
            }
        }
        updateIcon(
            iconFor(
                progress
            )
        )
    }

    companion object {
        val PRIMARY_RANGE = IntRange(49, 55)
        val SECONDARY_RANGE = IntRange(56, 61)
    }

    interface ThumbListener {
        fun setShadowBackground(drawable: Drawable?)
        fun setContentAlpha(alpha: Float)
        fun setContentBackground(drawable: Drawable?)
        fun setContentSize(size: Int)
        fun setShadowElevation(elevation: Float)
    }
}
