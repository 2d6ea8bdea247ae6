package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ru.zennomex.driver.R

/**
 * The pin that stands over the map while the driver picks an address; its tip marks the point.
 */
class PinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.wilhelm_pin)
    }

    /**
     * Where the tip stands in the window, the bottom centre of the view: the point the map brings
     * to its camera centre.
     */
    fun getPointerCoordinates(): Point {
        val location = IntArray(2)
        getLocationInWindow(location)
        return Point(location[0] + width / 2, location[1] + height)
    }
}
