/*
 * Dashboard row holder that inflates the divider layout and adds no binding of its own.
 */
package dashboard4

import android.view.ViewGroup
import app.dashboard.items.HeatMapViewHolder
import ru.zennomex.driver.R
import app.dashboard.items.DashboardItem
import app.sheet2.inflateView as inflateWithDefaults

class DashboardDividerViewHolder(parent: ViewGroup) : HeatMapViewHolder<DashboardItem>(parent.inflateWithDefaults(R.layout.dashboard_divider))
