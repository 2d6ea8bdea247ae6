/*
 * Speed-limit excess notice showing the limit, the amount over it and a zone description. Each
 * number has its own setter, which picks a font size by digit count. The setter writes the text
 * only for values in 0..200. The constructor gives both number views and the stroke container
 * card-style backgrounds in the background, button and warning colors.
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.drawable.CardShadowDrawable
import ru.zennomex.driver.R

class SpeedExcessNotificationView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val speedRestrictionTextView: TextView
    private val speedAboveRestrictionTextView: TextView
    private val zoneDescriptionTextView: TextView

    init {
        inflate(context, R.layout.wilhelm_speed_excess_notification_layout, this)
        speedRestrictionTextView = findViewById(R.id.speedRestrictionTextView)
        speedAboveRestrictionTextView = findViewById(R.id.speedAboveRestrictionTextView)
        zoneDescriptionTextView = findViewById(R.id.zoneDescriptionTextView)
        // Kept local, since the container only needs its background set once.
        val strokeSpeedRestrictionView: ViewGroup = findViewById(R.id.strokeSpeedRestrictionView)
        speedRestrictionTextView.background = createBackground(R.color.wilhelm_bg_primary)
        speedAboveRestrictionTextView.background = createBackground(R.color.wilhelm_buttons_primary)
        strokeSpeedRestrictionView.background = createBackground(R.color.wilhelm_icons_warning)
    }

    fun createBackground(@ColorRes backgroundRes: Int): Drawable =
        CardShadowDrawable(ContextCompat.getColor(context, backgroundRes))

    fun setDescription(text: String) {
        zoneDescriptionTextView.text = text
    }

    // Three-digit values get a smaller font; values outside 0..200 are not shown
    fun setSpeedAboveRestriction(speedAboveRestriction: Int) {
        // 0x63 is 99, so 120 gets 18f and shows "120". 250 also gets 18f, but the text keeps
        // whatever was shown before. -5 gets 22f and also leaves the text unchanged.
        speedAboveRestrictionTextView.textSize = if (speedAboveRestriction > 0x63) 18.0f else 22.0f
        if (speedAboveRestriction in 0..200) speedAboveRestrictionTextView.text =
            speedAboveRestriction.toString()
    }

    fun setSpeedRestriction(speedRestriction: Int) {
        // Same rule with smaller sizes: 100 gives 10f, 99 gives 12f, and values outside 0..200
        // leave the text as it was.
        speedRestrictionTextView.textSize = if (speedRestriction > 0x63) 10.0f else 12.0f
        if (speedRestriction in 0..200) speedRestrictionTextView.text =
            speedRestriction.toString()
    }
}
