/*
 * Shows a fixed list of stop addresses, one row per SavedPlace. DashboardAdapter creates a new
 * instance on each route bind, since this adapter has no way to change its list. Each bind finds
 * the row's text view with findViewById.
 */
package app.dashboard.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.places.SavedPlace
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

internal class StopPointsAdapter(private val stopPointsList: List<SavedPlace>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stopName = stopPointsList[position].address

        val addressText = holder.itemView.findViewById<TextView>(R.id.stopPointTextView)
        addressText.text = stopName
    }

    override fun getItemCount(): Int = stopPointsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StopPointViewHolder(
            parent.inflateWithDefaults(
                R.layout.dashboard_recent_order_item_stop_point_address
            )
        )
    }

    /**
     * The holder adds no fields; binding looks up the text view each time.
     */
    private class StopPointViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
