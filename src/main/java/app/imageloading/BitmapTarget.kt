package app.imageloading

import a8.c_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import b8.b_2
import lj.x_2

/**
 * Each callback first removes this target from owner.activeTargets, so the set keeps only targets
 * still pending.
 */
class BitmapTarget(
  private val owner: ImageLoader,
  private val callback: x_2<Bitmap>,
  private val model: Any?
) : c_2<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

  override fun a(resource: Bitmap, transition: b_2<in Bitmap>?) {
    owner.activeTargets.remove(this)
    callback.onSuccess(resource)
  }

  override fun e(errorDrawable: Drawable?) {
    owner.activeTargets.remove(this)
  }

  override fun h(placeholder: Drawable?) {
    owner.activeTargets.remove(this)
    callback.a(Exception("ImageLoader ошибка при загрузки $model"))
  }
}
