/*
 * Builds a rider row from its layout, looks up the name and avatar views once for the adapter to
 * fill, and sends taps on the rate button to the given callback.
 */
package app.dashboard.adapter

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

internal class RiderViewHolder(
    group: ViewGroup,
    private val rateRiderButtonListener: () -> Unit
) : RecyclerView.ViewHolder(group.inflateWithDefaults(R.layout.dashboard_recent_order_item_rider)) {

    /**
     * Looked up once at construction so binding need not search the view tree; both an image and a
     * text avatar view are exposed, and this class sets neither.
     */
    val riderNameText: TextView = itemView.findViewById(R.id.riderNameTextView)
    val riderAvatarImage: ImageView = itemView.findViewById(R.id.riderAvatarImageView)
    val riderAvatarText: TextView = itemView.findViewById(R.id.riderAvatarTextView)

    init {
        // The button is needed only to attach the listener, so it stays a local rather than a
        // field.
        val rateRiderButton: Button = itemView.findViewById(R.id.rateRiderButton)
        rateRiderButton.setOnClickListener { rateRiderButtonListener() }
    }
}
