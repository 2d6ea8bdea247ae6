package app.boosters

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import a8.i_2
import z7.g_2

/**
 * Makes the icon visible once its image arrives; BoostersAdapter hides it before every load.
 */
internal class BoosterImageListener(
    private val holder: BoosterViewHolder
) : g_2<PictureDrawable> {
    override fun f(e: GlideException?, model: Any?, target: i_2<PictureDrawable>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun k(resource: PictureDrawable?, model: Any?, target: i_2<PictureDrawable>?, dataSource: com.bumptech.glide.load.a_2?, isFirstResource: Boolean): Boolean {
        holder.icon.visibility = View.VISIBLE
        return false
    }
}
