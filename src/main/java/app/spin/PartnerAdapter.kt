/*
 * Supplies a RecyclerView with a practically endless strip of partner icons, wrapping positions
 * over the partners list and loading each icon through Glide as an SVG PictureDrawable.
 */
package app.spin

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.promo.Partner
import com.bumptech.glide.Glide
import app.glide.GlideRequestManager
import ru.zennomex.driver.R
import svg.glide.SvgLayerListener

class PartnerAdapter : RecyclerView.Adapter<PartnerViewHolder>() {

    /**
     * Has no change notification, so assigning it alone does not refresh bound rows.
     */
    var partners: List<Partner> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder =
        PartnerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.spin_the_city_partner, parent, false)
        )

    /**
     * Reports Int.MAX_VALUE items (none while the list is empty) so the strip scrolls practically
     * without end. Positions wrap around the real partner list.
     */
    override fun getItemCount(): Int = if (partners.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        // Modulo wraps any position into the list: with 3 partners, position 7 shows index 1.
        val partnerItem = partners[position % partners.size]
        val iconView: ImageView = holder.itemView.findViewById(R.id.iconImageView)
        // Clearing first keeps a recycled row from showing the previous partner's icon during the
        // load.
        iconView.setImageDrawable(null)
        (Glide.with(holder.itemView) as GlideRequestManager)
            .`as`(PictureDrawable::class.java)
            .load(partnerItem.iconUrl)
            .listener(SvgLayerListener())
            .fitCenter()
            .into(iconView)
    }
}
