package app.imageloading

import a8.i_2
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.a_2
import z7.g_2

private typealias OnErrorCallback = (GlideException?) -> Unit

private typealias OnResourceReadyCallback = (Bitmap) -> Unit

class BitmapRequestListener(
  private val onErrorCallback: OnErrorCallback,
  private val onBitmapCallback: OnResourceReadyCallback,
) : g_2<Bitmap> {

  override fun f(
    e: GlideException?,
    model: Any?,
    target: i_2<Bitmap>?,
    isFirstResource: Boolean
  ): Boolean {
    // e may be null, so the callback must accept a failure without an exception.
    onErrorCallback(e)
    // Returning false lets Glide carry on with its own handling, so the callbacks only observe the
    // result.
    return false
  }

  override fun k(
    resource: Bitmap,
    model: Any?,
    target: i_2<Bitmap>?,
    dataSource: a_2?,
    isFirstResource: Boolean
  ): Boolean {
    onBitmapCallback(resource)
    return false
  }
}
