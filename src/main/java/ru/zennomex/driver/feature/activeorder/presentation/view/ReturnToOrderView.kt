/*
 * Inflates its layout into itself and plays the pin Lottie animation in an endless loop. Every
 * layer is tinted with one icon color from resources, whatever colors the animation file holds.
 */
package ru.zennomex.driver.feature.activeorder.presentation.view

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import ru.zennomex.driver.R

/**
 * Only the two-argument constructor exists, so the view is built from XML or with explicit
 * attributes.
 */
class ReturnToOrderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    init {
        inflate(context, R.layout.active_order_view_return_to_order, this)

        findViewById<LottieAnimationView>(R.id.pin).run {
            setAnimation(R.raw.wilhelm_pin)

            val pinColor = ContextCompat.getColor(
                context,
                R.color.wilhelm_icons_primary_light_independent
            )

            // The "**" key path matches every layer, so the color filter replaces all colors in
            // the animation.
            addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(SimpleColorFilter(pinColor))
            )

            playAnimation()

            // INFINITE loops the animation forever; setting it just after playAnimation still
            // applies to the running animation.
            repeatCount = LottieDrawable.INFINITE
        }
    }
}
