/*
 * Builds a RecyclerView holder whose view is the footer layout inflated into the given parent; it
 * binds no data.
 */
package app.dashboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

internal class FooterViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(
    group.inflateWithDefaults(R.layout.dashboard_details_item_footer)
)
