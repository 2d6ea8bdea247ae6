/*
 * Rounded pill for the current road name: it inflates its layout, rounds its background with the
 * road-name radius in the primary color and adds elevation. Callers set the text through the
 * public roadNameTextView.
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ru.zennomex.driver.R
import app.sheet2.SheetDimens
import app.sheet2.setRoundedBackground

class RoadNameView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val roadNameTextView: TextView

    init {
        inflate(
            context,
            R.layout.wilhelm_navigator_address_view_layout,
            this
        )
        roadNameTextView = findViewById(R.id.roadNameTextView)
        setRoundedBackground(
            R.dimen.wilhelm_road_name_radius,
            R.color.wilhelm_primary
        )
        elevation = SheetDimens.dpToPx(12).toFloat()
    }
}
