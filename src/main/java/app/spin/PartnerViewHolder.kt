/*
 * Plain holder; PartnerAdapter looks up the icon view on each bind.
 */
package app.spin

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PartnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
