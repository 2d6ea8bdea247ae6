/*
 * Base for dashboard card holders. On construction it finds the settings icon in the inflated
 * layout, sends its clicks through a ClickDispatcher to the shared listener and gives it a ripple.
 */
package dashboard.holder

import android.view.View
import android.widget.ImageView
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.permission.flow.ClickDispatcher
import app.sheet2.setRippleBackground
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R

abstract class BaseViewHolder<T : DashboardItem>(
    view: View,
    @JvmField val actionHandler: DashboardEventListener
) : HeatMapViewHolder<T>(view) {

    init {
        // Every subclass layout needs settingsImageView; if it is missing, findViewById returns
        // null and the call in also throws.
        val settingsImageView = itemView.findViewById<ImageView>(R.id.settingsImageView)
            .also {
                it.setOnClickListener(ClickDispatcher(actionHandler))
            }
        settingsImageView.setRippleBackground()
    }
}
