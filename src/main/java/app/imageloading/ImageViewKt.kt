/*
 * Starts Glide loads from a view: loadInto shows a Drawable in the ImageView, and loadBitmapInto
 * decodes a Bitmap that only reaches doOnSuccess.
 */
package app.imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException

/**
 * Загружает изображение в ImageView
 */
fun ImageView.loadInto(
  model: Any?, errorDrawable: Drawable? = null, angle: Int? = null,
  doOnSuccess: () -> Unit = {}, doOnError: (GlideException?) -> Unit = {},
  tune: RequestBuilder<Drawable>.() -> Unit = {}
) {
  Glide.with(this)
    .load(model)
    .error(errorDrawable)
    .apply {
      tune()
      // This runs after tune(), so it replaces any listener that tune added, because listener()
      // clears earlier listeners.
      listener(ErrorDrawableListener(doOnError, doOnSuccess))
      // into() starts the request, so it has to come after every builder change.
      into(this@loadInto)
    }
}

fun View.loadBitmapInto(
  model: Any?, errorDrawable: Drawable? = null, angle: Int? = null,
  isGif: Boolean = false,
  doOnSuccess: (Bitmap) -> Unit = {}, doOnError: (GlideException?) -> Unit = {},
  tune: RequestBuilder<Bitmap>.() -> Unit = {}
) {
  Glide.with(this)
    .asBitmap()
    .load(model)
    .error(errorDrawable)
    .skipMemoryCache(isGif)
    .dontAnimate()
    .apply {
      tune()
      listener(BitmapRequestListener(doOnError, doOnSuccess))
      preload()
    }
}
