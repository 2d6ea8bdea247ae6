/*
 * Prepares one recent-order row by resolving payment and cancellation colors, loading three icons,
 * building an "HH:mm" time formatter and finding its views once at construction. Row clicks are
 * routed to the selection callback. Everything is resolved in the constructor so later binding can
 * reuse it without further lookups.
 */
package app.dashboard.orders

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics4.Tracker
import app.animation.DispatchingClickListener
import app.driver.model.Order2
import app.features4.FeatureFlags
import app.locale.LocalizedFormatter
import orderfilter.drawable
import orderfilter.drawableColor
import ru.zennomex.driver.R

class RecentOrderViewHolder(
    itemView: View,
    onRecentOrderSelected: (Order2) -> Unit,
    localizeDateFormatUseCase: LocalizedFormatter,
    val analytics: Tracker,
    val features: FeatureFlags
) : RecyclerView.ViewHolder(itemView) {

    companion object {

        const val defaultCount = 0
    }

    /**
     * Starts null until an order is assigned to the holder.
     */
    @JvmField var order: Order2? = null

    val cashColor = itemView.context drawableColor R.color.dashboard_cash_payment_type
    val cashlessColor =
        itemView.context drawableColor R.color.dashboard_cashless_payment_type
    val cancelledColor = itemView.context drawableColor R.color.dashboard_cancelled_order

    val ovalIcon: Drawable
    val cashIcon: Drawable
    val cashlessIcon: Drawable

    /**
     * Built once per holder; "HH:mm" gives the 24-hour hour and minute, e.g. 14:05.
     */
    val timeFormat = localizeDateFormatUseCase.execute("HH:mm")

    val paymentTypeView: ImageView = itemView.findViewById(R.id.paymentType)

    val acceptanceTimeView: TextView = itemView.findViewById(R.id.orderAcceptanceTime)
    val startAddressView: TextView = itemView.findViewById(R.id.startAddress)
    val costView: TextView = itemView.findViewById(R.id.cost)


    init {
        val context = itemView.context
        val whiteColor = context drawableColor R.color.colorWhite
        // Each icon load fails fast with IllegalStateException when the drawable can't be
        // resolved, because the icon fields are non-null.
        ovalIcon = (context drawable R.drawable.dashboard_ic_oval)
            ?: throw IllegalStateException("oval icon not found")
        // The two payment icons are tinted white with SRC_IN, which keeps each icon's shape and
        // replaces its color; the oval is left untinted.
        cashIcon = (context drawable R.drawable.ic_cash)?.apply {
            colorFilter = PorterDuffColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
        } ?: throw IllegalStateException("cash icon not found")
        cashlessIcon = (context drawable R.drawable.ic_credit_card)?.apply {
            colorFilter = PorterDuffColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
        } ?: throw IllegalStateException("\u0441redit card icon not found")
        // The listener receives this holder together with the callback passed to the constructor.
        itemView.setOnClickListener(DispatchingClickListener(this, onRecentOrderSelected))
    }
}
