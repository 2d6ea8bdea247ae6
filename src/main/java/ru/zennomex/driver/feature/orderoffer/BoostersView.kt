/*
 * Shows a booster as a placeholder, an icon and a title in one horizontal, vertically centred row.
 * setLoading and setTextOnly switch the icon's visibility and drive the placeholder through
 * animatePlaceholder and resetPlaceholder, which share isAnimating and the current alpha animator.
 */
package ru.zennomex.driver.feature.orderoffer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.zennomex.driver.R

class BoostersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val root: View = inflate(context, R.layout.order_offer_boosters_layout, this)
    private val placeholderView = findViewById<ImageView>(R.id.placeholderImageView)
    val iconView = findViewById<ImageView>(R.id.iconImageView)
    val titleView = findViewById<TextView>(R.id.titleTextView)

    @JvmField var isAnimating: Boolean = false
    private var alphaAnimator: ViewPropertyAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Fades over 700 ms to 0.3 when alphaBack is true, else to 0.7. The end action then resets, so
     * the placeholder stays visible at 0.7 only when alphaBack is true.
     */
    fun animatePlaceholder(alphaBack: Boolean) {
        isAnimating = true
        alphaAnimator = placeholderView.animate()
            .setDuration(ALPHA_ANIMATION_DURATION)
            .alpha(if (alphaBack) BOOSTERS_ALPHA_LOW else BOOSTERS_ALPHA_HIGH)
            .withEndAction { resetPlaceholder(alphaBack) }
    }

    /** While the icon loads it is hidden and the placeholder fades; afterwards the placeholder goes. */
    fun setLoading(loading: Boolean) {
        iconView.visibility = if (loading) View.GONE else View.VISIBLE
        if (loading) animatePlaceholder(true) else resetPlaceholder(false)
    }

    /** The icon could not be loaded: only the title stays. */
    fun setTextOnly() {
        iconView.visibility = View.GONE
        resetPlaceholder(false)
    }

    /**
     * Cancelling first stops a running fade from overwriting the alpha set below. isAnimating
     * stays true from animatePlaceholder until this runs.
     */
    fun resetPlaceholder(alphaBack: Boolean) {
        isAnimating = false
        alphaAnimator?.cancel()
        placeholderView.alpha = BOOSTERS_ALPHA_HIGH
        placeholderView.visibility = if (alphaBack) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ALPHA_ANIMATION_DURATION = 700L
        private const val BOOSTERS_ALPHA_HIGH = 0.7f
        private const val BOOSTERS_ALPHA_LOW = 0.3f
        const val DEFAULT_INDEX = 0
    }
}
