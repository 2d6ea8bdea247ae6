/*
 * Builds a RecyclerView holder for the "other" recent order row from its layout, inflated into the
 * parent; it holds no views or data.
 */
package app.dashboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

internal class OtherViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(
    group.inflateWithDefaults(R.layout.dashboard_recent_order_item_other)
)
