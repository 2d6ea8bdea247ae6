package app.imageloading

import com.bumptech.glide.request.target.CustomTarget
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.camera2.LoadSubscriber
import lj.w_2
import yj.a_2

/** Класс для загрузки изображений. */
class ImageLoader(val context: Context) {

  /**
   * BitmapTarget instances remove themselves from this set when they get a result.
   */
  val activeTargets = hashSetOf<CustomTarget<Bitmap>>()

  /**
   * Загружает изображение модели [model] и обернуть в Single.
   */
  fun <ImageType> load(model: ImageType?, error: Drawable?): w_2<Bitmap> =
    a_2<Bitmap>(LoadSubscriber(this, model, error))

  /**
   * Загрузить изображение без отображения в [ImageView].
   */
  @SuppressLint("CheckResult")
  fun preload(url: String) {
    // The loaded result is dropped, which is why the CheckResult lint is suppressed on this
    // method.
    with(com.bumptech.glide.Glide.with(context)) {
      load(url)
        .submit().get()
    }
  }
}
