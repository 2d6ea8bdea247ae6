/*
 * Pairs a URL with its cached bitmap for BitmapCache.
 */
package app.factory

import android.graphics.Bitmap

data class ImageCacheEntry(
        val url: String,
        val image: Bitmap
) {
    override fun toString(): String = "ImageCache(url=$url, image=$image)"
}
