package app.imageloading

import a8.i_2
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.a_2
import z7.g_2

private typealias OnReadyListener = () -> Unit
private typealias OnErrorListener = (GlideException?) -> Unit

class ErrorDrawableListener(
  private val onErrorCallback: OnErrorListener,
  private val onReadyCallback: OnReadyListener,
) : g_2<Drawable> {

  override fun f(
    e: GlideException?,
    model: Any?,
    target: i_2<Drawable>?,
    isFirstResource: Boolean
  ): Boolean {
    // e may be null, so the callback must accept a failure without an exception.
    onErrorCallback(e)
    return false
  }

  override fun k(
    resource: Drawable?,
    model: Any?,
    target: i_2<Drawable>?,
    dataSource: a_2?,
    isFirstResource: Boolean
  ): Boolean {
    // Only readiness is reported; the Drawable, which may be null, is not passed on.
    onReadyCallback()
    return false
  }
}
