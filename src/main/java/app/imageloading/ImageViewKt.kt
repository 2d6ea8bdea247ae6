package app.imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.c_2
import com.bumptech.glide.h_2
import com.bumptech.glide.load.engine.GlideException

/**
 * Загружает изображение в ImageView
 */
fun ImageView.loadInto(
  model: Any?, errorDrawable: Drawable? = null, angle: Int? = null,
  doOnSuccess: () -> Unit = {}, doOnError: (GlideException?) -> Unit = {},
  tune: h_2<Drawable>.() -> Unit = {}
) {
  c_2.f(this)
    .m(model)
    .y(errorDrawable)
    .apply {
      // tune runs first, so its options are in place before the listener is attached and the load
      // starts into this view.
      tune()
      M(ErrorDrawableListener(doOnError, doOnSuccess))
      T(this@loadInto)
    }
}

fun View.loadBitmapInto(
  model: Any?, errorDrawable: Drawable? = null, angle: Int? = null,
  isGif: Boolean = false,
  doOnSuccess: (Bitmap) -> Unit = {}, doOnError: (GlideException?) -> Unit = {},
  tune: h_2<Bitmap>.() -> Unit = {}
) {
  c_2.f(this)
    .g()
    .X(model)
    .y(errorDrawable)
    .G(isGif)
    .j()
    .apply {
      tune()
      // Nothing here draws into this View; the bitmap reaches callers only through doOnSuccess.
      M(BitmapRequestListener(doOnError, doOnSuccess))
      b0()
    }
}
