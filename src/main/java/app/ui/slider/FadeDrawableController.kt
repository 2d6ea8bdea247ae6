/*
 * Turns a slider offset into a fade fraction and two visibility flags. It pushes each value to the
 * optional FadeListener only when that value changes. Offsets from 0 to 45 map to 1 minus
 * RouteUtils' normalized progress, and any offset outside that range gives 0.
 */
package app.ui.slider

import android.graphics.drawable.Drawable
import app.map.action.RouteUtils

internal class FadeDrawableController(
    private var startIcon: Drawable?,
    private var endIcon: Drawable?
) : OffsetSink {

    interface FadeListener {
        fun onStartIconChanged(icon: Drawable?)
        fun onEndIconChanged(icon: Drawable?)
        fun onStartVisibilityChanged(visible: Boolean)
        fun onEndVisibilityChanged(visible: Boolean)
        fun onFractionChanged(fraction: Float)
    }

    /**
     * Initial visibility follows whether each icon was supplied.
     */
    private var startVisible = startIcon != null
    private var endVisible = endIcon != null
    /**
     * Starts at 1, so a first setOffset that also yields 1 sends no fraction callback.
     */
    private var fraction = 1f

    var listener: FadeListener? = null

    override fun setOffset(offset: Int) {
        val newFraction = when {
            offset > FADE_RANGE.last -> 0f
            offset < FADE_RANGE.first -> 0f
            else -> 1f - RouteUtils.normalizeProgress(offset, FADE_RANGE)
        }
        if (fraction != newFraction) {
            fraction = newFraction
            listener?.onFractionChanged(fraction)
        }
        // Both flags use the same test, so they always switch together and are true only at offset
        // 0.
        val startVisible = offset == 0
        if (this.startVisible != startVisible) {
            this.startVisible = startVisible
            listener?.onStartVisibilityChanged(this.startVisible)
        }
        val endVisible = offset == 0
        if (this.endVisible != endVisible) {
            this.endVisible = endVisible
            listener?.onEndVisibilityChanged(this.endVisible)
        }
    }

    companion object {
        private val FADE_RANGE = IntRange(0, 45)
    }
}
