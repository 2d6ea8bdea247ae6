/*
 * Shows an icon, drawn by a floating-button drawable factory as its own background, with a counter
 * badge laid over it from the inflated layout. XML attributes set the starting count, the icon and
 * the badge colors. Without attributes no icon is set. The badge always leaves construction in the
 * read tint, because init ends with updateBackground(false).
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.zennomex.driver.R
import app.sheet2.FloatingButtonDrawableFactory

class CounterImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Declared before init so it already exists when init calls setImage.
     */
    private val drawableFactory = FloatingButtonDrawableFactory(
        context = context,
        iconTintRes = R.color.wilhelm_icons_primary_1
    )

    val counterBadge: CounterBadgeView

    init {
        View.inflate(context, R.layout.wilhelm_view_counter_image_view, this)
        counterBadge = findViewById(R.id.counterBadge)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterImageView)
            // A count of 0, which is also the default, leaves the badge invisible, since
            // CounterBadgeView.setCount hides counts below 1.
            val counterNumber = typedArray.getInt(0, 0)
            counterBadge.setCount(counterNumber, false)
            val imageId = typedArray.getResourceId(
                1,
                R.drawable.wilhelm_notification
            )
            setImage(imageId)
            val readColorId = typedArray.getResourceId(
                2,
                R.color.wilhelm_counter_badge_default_read_color
            )
            val unreadColorId = typedArray.getResourceId(
                3,
                R.color.wilhelm_counter_badge_default_unread_color
            )

            // The resource ids are resolved to color ints here because the badge stores colors,
            // not resources.
            counterBadge.unreadColor = ContextCompat.getColor(counterBadge.context, unreadColorId)
            counterBadge.readColor = ContextCompat.getColor(counterBadge.context, readColorId)
            counterBadge.updateBackground(counterBadge.unread)
            typedArray.recycle()
        }
        // Runs with or without attributes and overrides the tint applied above, so the badge
        // starts in its read color.
        counterBadge.updateBackground(false)
    }

    fun setImage(iconRes: Int) {
        // Each call builds a new background drawable from the factory with the new icon.
        drawableFactory.iconRes = iconRes
        background = drawableFactory.createDrawable()
    }
}
