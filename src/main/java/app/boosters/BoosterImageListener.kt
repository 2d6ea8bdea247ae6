/*
 * Reveals a booster icon once Glide has decoded its picture drawable. Both callbacks return false,
 * so Glide's default handling still runs; after a failed load the icon keeps the visibility it
 * had, which the adapter sets to invisible.
 */
package app.boosters

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class BoosterImageListener(
    private val holder: BoosterViewHolder
) : RequestListener<PictureDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.icon.visibility = View.VISIBLE
        return false
    }
}
