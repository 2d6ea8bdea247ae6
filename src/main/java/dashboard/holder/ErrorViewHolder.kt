/*
 * Error card for the driver profile. It inflates the error layout and sends reload-button clicks
 * through a ClickDispatcher to the same listener that the base class uses for the settings icon.
 */
package dashboard.holder

import android.view.ViewGroup
import app.dashboard.items.DashboardItem
import app.permission.flow.ClickDispatcher
import app.sheet2.inflateView as inflateWithDefaults
import app.ui.fill.ButtonView
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R

class ErrorViewHolder(
    group: ViewGroup,
    actionHandler: DashboardEventListener
) : BaseViewHolder<DashboardItem.PlaceholderItem>(
    group.inflateWithDefaults(R.layout.dashboard_driver_profile_error_item),
    actionHandler
) {

    init {
        itemView.findViewById<ButtonView>(R.id.reloadButton)
            .setOnClickListener(ClickDispatcher(actionHandler))
    }
}
