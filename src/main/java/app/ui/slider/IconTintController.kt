/*
 * Recolors a single thumb drawable by offset, blending startTint into endTint across offsets 40 to
 * 85. It also reports a tint fraction to the listener: 1 before that range and 0 after it.
 * setOffset stores the offset, so a later change to either tint can recolor at that same position.
 * Icon, tint-fraction and model changes go out through one optional IconTintListener.
 */
package app.ui.slider

import android.graphics.drawable.Drawable
import com.google.android.material.animation.ArgbEvaluatorCompat
import app.map.action.RouteUtils
import app.slider.IconWithTint as DrawableWithTint

class IconTintController(
    private val unmodifiedIcon: Drawable,
    iconModel: IconModel,
    startTint: Int,
    endTint: Int,
    var maxOffset: Int = Int.MAX_VALUE
) : OffsetSink {
    /**
     * A tint change recolors at the last stored offset, so the icon updates without a new
     * setOffset.
     */
    var startTint = startTint
        set(value) {
            if (field == value) return
            field = value
            applyIcon(modelAt(offset))
        }

    /**
     * A new model only notifies the listener; it does not change the tint or currentIcon, and
     * equality compares icon and resId.
     */
    var iconModel = iconModel
        set(value) {
            if (field == value) return
            field = value
            listener?.onModelChanged(value)
        }

    var endTint = endTint
        set(value) {
            if (field == value) return
            field = value
            applyIcon(modelAt(offset))
        }

    var listener: IconTintListener? = null

    /** The untinted thumb shape. */
    val drawable: Drawable get() = unmodifiedIcon

    private val argbEvaluator = ArgbEvaluatorCompat()

    /**
     * Starts at startTint, which is what modelAt gives for the initial offset 0.
     */
    private var currentIcon = DrawableWithTint(unmodifiedIcon, startTint).apply { tintedIcon() }

    private var offset = 0
    private var fraction = 1f

    override fun setOffset(offset: Int) {
        this.offset = offset
        val modelAt = modelAt(offset)
        applyIcon(modelAt)
        // Offsets below 40 give 1 and offsets above 85 give 0; in between, the value is 1 minus
        // the normalized progress.
        val fraction = when {
            offset < TINT_RANGE.first -> 1f
            offset > TINT_RANGE.last -> 0f
            else -> 1f - RouteUtils.normalizeProgress(offset, TINT_RANGE)
        }
        if (this.fraction != fraction) {
            this.fraction = fraction
            listener?.onTintChanged(fraction)
        }
    }

    private fun modelAt(offset: Int): DrawableWithTint {
        // For example, offset 30 keeps startTint, offset 100 gives endTint, and offsets 40 to 85
        // blend the two with ArgbEvaluator using the normalized progress as the fraction.
        val currentTint = when {
            offset < TINT_RANGE.first -> startTint
            offset > TINT_RANGE.last -> endTint
            else -> argbEvaluator.evaluate(
                RouteUtils.normalizeProgress(offset, TINT_RANGE),
                startTint,
                endTint
            ) as Int
        }
        return DrawableWithTint(unmodifiedIcon, currentTint)
    }

    private fun applyIcon(icon: DrawableWithTint) {
        // Returns early when the new icon equals the current one, so neither tintedIcon nor the
        // callback runs.
        if (currentIcon == icon) return
        currentIcon = icon
        icon.tintedIcon()
        // The listener receives unmodifiedIcon itself, not the DrawableWithTint wrapper.
        listener?.onIconChanged(unmodifiedIcon)
    }

    interface IconTintListener {
        fun onIconChanged(icon: Drawable)
        fun onTintChanged(fraction: Float)
        fun onModelChanged(iconModel: IconModel)
    }

    data class IconModel(val icon: Drawable?, val resId: Any?)

    companion object {
        /**
         * Overlaps FadeDrawableController's 0..45 range at offsets 40 to 45.
         */
        private val TINT_RANGE = IntRange(40, 85)
    }
}
