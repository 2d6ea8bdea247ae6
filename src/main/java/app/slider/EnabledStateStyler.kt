/*
 * Builds a CardShadowDrawable for the slider's enabled or disabled look and hands it to callback.
 * setEnabled picks the value and shadow parameters for the state, and notifyChanged wraps them in
 * a new drawable with shadowEnabled cleared. Nothing is delivered while callback is null.
 */
package app.slider

import android.graphics.drawable.Drawable
import app.sheet2.ShadowParams
import app.ui.drawable.CardShadowDrawable

internal class EnabledStateStyler(
    private val enabledValue: Int,
    private val disabledValue: Int,
    private val enabledParams: ShadowParams,
    private val disabledParams: ShadowParams
) : SliderStateListener {

    var callback: DrawableCallback? = null
    /**
     * Starts in the enabled state, so calling notifyChanged before any setEnabled call builds from
     * enabledValue and enabledParams.
     */
    private var currentValue = enabledValue
    private var currentParams = enabledParams

    fun notifyChanged() {
        callback?.onDrawableChanged(
            CardShadowDrawable(currentValue).apply {
                shadowParams = currentParams
                // updateShadow runs again after shadowEnabled changes so the drawable
                // reflects that flag.
                updateShadow()
                shadowEnabled = false
                updateShadow()
            }
        )
    }

    override fun setProgress(progress: Int) {

    }

    override fun setEnabled(enabled: Boolean) {
        currentValue = if (enabled) enabledValue else disabledValue
        currentParams = if (enabled) enabledParams else disabledParams
        notifyChanged()
    }

    fun interface DrawableCallback {
        fun onDrawableChanged(drawable: Drawable?)
    }
}
