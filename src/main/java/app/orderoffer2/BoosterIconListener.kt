/*
 * Glide request listener that puts a loaded vector picture into a BoostersView. On failure it
 * posts a switch to the view's text-only layout. On success it renders the picture into a bitmap
 * of the picture's own size, shows it in the icon view and calls resetPlaceholder(false). A null
 * picture is logged as an error and an empty one as a warning; in both cases the view is left
 * unchanged. Both callbacks return false, so Glide still passes the result on to its target as
 * usual.
 */
package app.orderoffer2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import logging.AppLogger
import ru.zennomex.driver.feature.orderoffer.BoostersView

class BoosterIconListener(private val view: BoostersView) : RequestListener<PictureDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        // post queues the switch on the view's message loop instead of running it inside the
        // callback.
        view.post { view.setTextOnly() }
        return false
    }

    override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        with(view) {
            val drawable = resource as PictureDrawable
            val pictureWrapper = drawable.picture
            if (pictureWrapper == null) {
                AppLogger.logError(NullPointerException("Picture is null"))
                return false
            }
            val w = pictureWrapper.width
            val h = pictureWrapper.height
            // A zero or negative size cannot back a bitmap, since createBitmap rejects
            // non-positive dimensions, so the icon is left hidden or unchanged.
            if (w <= 0 || h <= 0) {
                AppLogger.logWarning("Picture's width or height is zero")
            } else {
                iconView.visibility = View.VISIBLE
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                // The destination Rect matches the bitmap, so the whole picture fills it
                // one-to-one; for example, a 24x24 picture is drawn into a 24x24 bitmap.
                Canvas(bitmap).drawPicture(pictureWrapper, Rect(0, 0, w, h))
                iconView.setImageBitmap(bitmap)
                resetPlaceholder(false)
            }
        }
        return false
    }
}
