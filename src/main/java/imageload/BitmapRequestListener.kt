/*
 * Bridges one Glide load to a single-result emitter. On success, the request key is paired with
 * the Bitmap, so callers can match results to keys. On failure, the possibly null GlideException
 * is passed to emitter.a.
 */
package imageload

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import lj.x_2

class BitmapRequestListener(
    private val emitter: x_2<Pair<String, Bitmap>>,
    private val key: String
) : RequestListener<Any> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        emitter.a(e)
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (resource as Bitmap?)?.let { bitmap ->
            emitter.onSuccess(key to bitmap)
        }
        // Returning false lets Glide go on updating the target as usual, as onLoadFailed also
        // does.
        return false
    }
}
