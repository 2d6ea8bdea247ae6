/*
 * Keeps bitmaps in an LRU cache whose budget is counted in bytes, so each key's bitmap is created
 * once and reused until it is evicted.
 */
package app.imageloading

import android.graphics.Bitmap
import android.util.LruCache
import app.definition.logInvalidBitmap
import kotlin.math.roundToInt

  /** Позволяет не делать дополнительное декодирование битмапа из байт. */
  class BitmapCache<T: Any>(
    private val maxSize: Int = DEFAULT_CACHE_SIZE
  ) : LruCache<T, Bitmap>(maxSize) {

    companion object {
      /**
       * A tenth of the maximum heap, in bytes, which matches sizeOf; a 256 MB heap gives about
       * 25.6 MB.
       */
      private val DEFAULT_CACHE_SIZE = (Runtime.getRuntime().maxMemory() * 0.1f).roundToInt()
    }

    fun getOrPut(key: T, create: () -> Bitmap): Bitmap {
      val bitmap = get(key) ?: create().also { put(key, it) }
      return bitmap.also { logInvalidBitmap(it) }
    }

    override fun sizeOf(key: T, value: Bitmap?): Int = value?.byteCount ?: 0
  }
