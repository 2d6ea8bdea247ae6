/*
 * Hosts two text views for the pickup and destination times, inflated from a fixed layout in init.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zennomex.driver.R

class OrderOfferDurationInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    lateinit var timeToPickupText: TextView
        private set
    lateinit var timeToDestinationText: TextView
        private set

    init {
        inflate(context, R.layout.wilhelm_order_offer_duration_info, this)
    }

    // Android calls onFinishInflate only when this view is itself inflated from XML. Until then,
    // reading either field throws UninitializedPropertyAccessException.
    override fun onFinishInflate() {
        super.onFinishInflate()
        timeToPickupText = findViewById(R.id.timeToPickupText)
        timeToDestinationText = findViewById(R.id.timeToDestinationText)
    }
}
