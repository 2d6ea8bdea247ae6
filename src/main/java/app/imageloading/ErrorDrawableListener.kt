/*
 * Maps the outcome of a Glide Drawable request to two callbacks: a failure passes the
 * GlideException, which may be null, and a success only signals readiness.
 */
package app.imageloading

import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener

private typealias OnReadyListener = () -> Unit
private typealias OnErrorListener = (GlideException?) -> Unit

/**
 * Callers must pass the error callback first and the ready callback second.
 */
class ErrorDrawableListener(
  private val onErrorCallback: OnErrorListener,
  private val onReadyCallback: OnReadyListener,
) : RequestListener<Drawable> {

  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Drawable>,
    isFirstResource: Boolean
  ): Boolean {
    onErrorCallback(e)
    // Returning false lets Glide still show the error drawable or the loaded image on the target.
    return false
  }

  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: Target<Drawable>,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    // Only readiness is reported; the Drawable is not passed on.
    onReadyCallback()
    return false
  }
}
