/*
 * Puts a gradient progress bar from its inflated layout inside a rounded card. Init inflates the
 * layout into this view, sets a rounded filled background and keeps the inner view, so that
 * progressLevel can forward each new level to it.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import color.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R

class DemandProgressView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private val progressView: GradientProgress

    /**
     * The initializer writes the backing field directly, so ONE is not pushed to the inner view;
     * only later assignments go through this setter.
     */
    var progressLevel: Digit = Digit.ONE
        set(value) {
            field = value
            progressView.progressLevel = value
        }

    init {
        inflate(
            /* context = */ context,
            /* resource = */ R.layout.wilhelm_demand_progress_view,
            /* root = */ this
        )

        background = R.color.wilhelm_bg_primary.asFillBackground()

        progressView = findViewById(R.id.gradientProgressView)
    }

    /**
     * Builds the card from the color resource id given as the receiver; this@asFillBackground is
     * needed because a bare this inside apply is the drawable.
     */
    private fun Int.asFillBackground(): Drawable {
        return CornerDrawable().apply {
            setCornerRadius(resources
                .getDimensionPixelOffset(R.dimen.wilhelm_demand_map_view_radius))

            setFillColor(ColorResolver.resolve(
                /* context = */ context,
                /* colorResId = */ this@asFillBackground
            ))
        }
    }
}
