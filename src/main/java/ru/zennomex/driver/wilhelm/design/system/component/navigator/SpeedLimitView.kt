/*
 * Speed badge showing the current limit and the current speed; its card turns to the warning color
 * when the speed is too high. The constructor gives the whole view and the limit label primary
 * card backgrounds, and the max-speed container its own. On each call, updateSpeed recolors only
 * the outer card and the current-speed text, then writes both numbers.
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.drawable.CardShadowDrawable
import ru.zennomex.driver.R
import app.sheet2.SheetDimens

class SpeedLimitView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val speedLimitTextView: TextView
    private val currentSpeedTextView: TextView

    /**
     * Allowed excess over the limit before the warning shows; at the default 0, driving exactly at
     * the limit already counts as excess.
     */
    var speedExcessValue: Int = 0

    init {
        inflate(context,
            R.layout.wilhelm_speed_limit_layout,
            this)

        speedLimitTextView = findViewById(R.id.speedLimitTextView)
        currentSpeedTextView = findViewById(R.id.currentSpeedTextView)
        val permissibleMaxSpeedContainer: ViewGroup =
            findViewById(R.id.permissibleMaxSpeedContainer)

        background = getPermissibleSpeedBackgroundColorDrawable()
        // Each getter call builds a new drawable, so the view and the label never share one
        // drawable instance or its bounds.
        speedLimitTextView.background = getPermissibleSpeedBackgroundColorDrawable()
        permissibleMaxSpeedContainer.background = getPermissibleMaxSpeedContainerBackground()
        elevation = SheetDimens.intToPxFloat(12)
    }

    private fun getNotPermissibleSpeedBackgroundColorDrawable(): Drawable {
        return CardShadowDrawable(ContextCompat.getColor(context, R.color.wilhelm_warning))
    }

    private fun getPermissibleSpeedBackgroundColorDrawable(): Drawable {
        return CardShadowDrawable(ContextCompat.getColor(context, R.color.wilhelm_primary))
    }

    private fun getPermissibleMaxSpeedContainerBackground(): Drawable {
        return CardShadowDrawable(ContextCompat.getColor(context, R.color.wilhelm_speed_limit_stroke_width))
    }

    // Highlights the view when the current speed exceeds the limit by at least speedExcessValue
    fun updateSpeed(speedLimit: Int, currentSpeed: Int) {
        // With limit 60 and speedExcessValue 20, speed 79 gives 19 and stays normal, while 80
        // gives 20 and warns. The limit label keeps its primary background either way.
        val background = if (currentSpeed - speedLimit >= speedExcessValue) {
            currentSpeedTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wilhelm_texts_primary_light_independent
                )
            )
            getNotPermissibleSpeedBackgroundColorDrawable()
        } else {
            currentSpeedTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wilhelm_texts_primary_1
                )
            )
            getPermissibleSpeedBackgroundColorDrawable()
        }

        // A new drawable replaces the outer background on every call, even when the state has not
        // changed.
        setBackground(background)
        speedLimitTextView.text = speedLimit.toString()
        currentSpeedTextView.text = currentSpeed.toString()
    }
}
