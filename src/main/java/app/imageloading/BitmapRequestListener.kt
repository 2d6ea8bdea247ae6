/*
 * Turns the outcome of a Glide bitmap request into two plain callbacks: a failure passes the
 * GlideException, which may be null, and a success passes the decoded bitmap.
 */
package app.imageloading

import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener

private typealias OnErrorCallback = (GlideException?) -> Unit

private typealias OnResourceReadyCallback = (Bitmap) -> Unit

class BitmapRequestListener(
  private val onErrorCallback: OnErrorCallback,
  private val onBitmapCallback: OnResourceReadyCallback,
) : RequestListener<Bitmap> {

  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Bitmap>,
    isFirstResource: Boolean
  ): Boolean {
    onErrorCallback(e)
    // Both methods return false, so the event is not consumed and Glide still hands it to the
    // request's target.
    return false
  }

  override fun onResourceReady(
    resource: Bitmap,
    model: Any,
    target: Target<Bitmap>,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    onBitmapCallback(resource)
    return false
  }
}
