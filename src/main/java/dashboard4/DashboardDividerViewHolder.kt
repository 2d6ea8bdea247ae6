package dashboard4

import android.view.ViewGroup
import app.dashboard.items.HeatMapViewHolder
import ru.zennomex.driver.R
import views.inflateWithDefaults

/**
 * Inflates the divider layout and adds no binding beyond the base holder.
 */
class DashboardDividerViewHolder(parent: ViewGroup) : HeatMapViewHolder<Any>(parent.inflateWithDefaults(R.layout.dashboard_divider))
