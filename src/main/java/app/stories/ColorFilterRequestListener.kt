/*
 * Tints each bitmap Glide loads with the colour string held by the icon tag, if it has one. SRC_IN
 * keeps the bitmap's alpha and fills every visible pixel with that colour. Both callbacks return
 * false, so Glide still hands the result or the failure on to the target.
 */
package app.stories

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import story.ItemMarker

class ColorFilterRequestListener(private val tagHolder: ItemMarker.Icon) : RequestListener<BitmapDrawable> {
    /**
     * Returning false lets Glide run the target's own failure handling.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<BitmapDrawable>,
        isFirstResource: Boolean
    ) = false

    override fun onResourceReady(
        resource: BitmapDrawable,
        model: Any,
        target: Target<BitmapDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val iconColor = tagHolder.iconColor
        if (iconColor != null && resource != null) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on other text, which the catch below absorbs.
                resource.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(iconColor),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (e: IllegalArgumentException) {
                // An unparseable colour leaves the icon untinted.
            }
        }
        // False tells Glide the drawable was only changed in place, so it still sets it on the
        // target.
        return false
    }
}
