/*
 * Holds one booster tile inflated from the dashboard_booster layout, exposing its icon,
 * description and a rounded corner background whose fill colour the adapter sets on each bind; the
 * handler passed in is kept as a public field.
 */
package app.boosters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRippleBackground
import app.ui.drawable.CornerDrawable
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R

internal class BoosterViewHolder(
    parent: ViewGroup,
    @JvmField val actionHandler: DashboardEventListener
) : RecyclerView.ViewHolder(parent.inflateWithDefaults(R.layout.dashboard_booster)) {

    val icon = itemView.findViewById<ImageView>(ru.alneria.sdk.R.id.icon)
    val description = itemView.findViewById<TextView>(R.id.description)

    /**
     * One drawable per holder; BoostersAdapter recolours its fill paint on each bind.
     */
    val background = CornerDrawable().also {
        it.setCornerRadius(itemView.context.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_5))
    }

    init {
        // Assigned before setRippleBackground is called, so that call finds the corner drawable
        // already in place as the view's background.
        itemView.background = background
        itemView.setRippleBackground()
    }


    companion object {
        /**
         * The adapter's onCreateViewHolder ignores the view type and always builds this holder.
         */
        const val TYPE_BOOSTER = 0
    }
}
