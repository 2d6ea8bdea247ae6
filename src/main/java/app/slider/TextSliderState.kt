/*
 * Fades the slider text as progress grows and switches its color with the enabled state, reporting
 * changes through listener.
 */
package app.slider

import kotlin.math.max

internal class TextSliderState(
    var text: String,
    textColor: Int = 0,
    val enabledTextColor: Int,
    val disabledTextColor: Int,
    minAlphaValue: Int = 20,
    maxAlphaValue: Int = 100
) : SliderStateListener {

    private val minAlpha = minAlphaValue.toFloat()
    private val maxAlpha = maxAlphaValue.toFloat()
    var enabled = true
        private set
    var currentAlpha = maxAlphaValue
    var listener: TextListener? = null

    override fun setProgress(progress: Int) {
        // Alpha falls from maxAlpha at progress 0 down to the minAlpha floor. With the defaults
        // 100 and 20, progress 25 gives 50, and any progress from 40 up gives 20.
        val value = max(minAlpha, maxAlpha * (1f - (progress.toFloat() / 50))).toInt()
        if (value != currentAlpha && currentAlpha != value) {
            currentAlpha = value
            listener?.setTextAlpha(currentAlpha)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        listener?.setTextColor(if (enabled) enabledTextColor else disabledTextColor)
    }

    interface TextListener {
        fun setTextColor(textColor: Int)
        fun setText(text: String)
        fun setTextAlpha(textAlpha: Int)
    }
}
