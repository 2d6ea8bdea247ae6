/*
 * Binds a list of Booster2 entries to BoosterViewHolder tiles. Each bind sets a click listener,
 * recolours the holder's background paint, hides the icon, starts a Glide SVG picture load and
 * fills the description; the icon is shown again only when BoosterImageListener sees the resource
 * arrive.
 */
package app.boosters

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.DispatchingClickListener
import app.driver.model.Booster2
import app.glide.GlideRequestManager
import com.bumptech.glide.Glide
import dashboard2.DashboardEventListener
import svg.glide.SvgLayerListener

internal class BoostersAdapter(
    private val actionHandler: DashboardEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the block holder; assigning it triggers no refresh, so callers must
     * notify the adapter afterwards.
     */
    var boosters: List<Booster2> = emptyList()

    override fun getItemCount() = boosters.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BoosterViewHolder) {
            val booster = boosters[position]
            holder.itemView.setOnClickListener(DispatchingClickListener(holder, booster))
            holder.background.fillPaint.color = booster.backgroundColor
            // Hidden before each load so a recycled holder does not show the previous booster's
            // icon until the new one is ready.
            holder.icon.visibility = View.INVISIBLE
            (Glide.with(holder.itemView.context) as GlideRequestManager)
                .`as`(PictureDrawable::class.java)
                .load(booster.iconUrl)
                .listener(SvgLayerListener())
                .addListener(BoosterImageListener(holder))
                .into(holder.icon)
            holder.description.text = booster.shortDescription
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BoosterViewHolder(parent, actionHandler)
}
