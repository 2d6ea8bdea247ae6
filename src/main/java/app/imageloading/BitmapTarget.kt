/*
 * Receives one Glide bitmap load and reports it to callback, and it removes itself from the
 * owner's activeTargets in each of the three outcomes.
 */
package app.imageloading

import com.bumptech.glide.request.target.CustomTarget
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import lj.x_2

/**
 * Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the bitmap keeps its source size.
 */
class BitmapTarget(
  private val owner: ImageLoader,
  private val callback: x_2<Bitmap>,
  private val model: Any?
) : CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    owner.activeTargets.remove(this)
    callback.onSuccess(resource)
  }

  override fun onLoadFailed(errorDrawable: Drawable?) {
    owner.activeTargets.remove(this)
    callback.a(Exception("ImageLoader ошибка при загрузки $model"))
  }

  /**
   * A cleared load reports the same message as a failed one.
   */
  override fun onLoadCleared(placeholder: Drawable?) {
    owner.activeTargets.remove(this)
    callback.a(Exception("ImageLoader ошибка при загрузки $model"))
  }
}
