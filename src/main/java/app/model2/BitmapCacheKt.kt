/*
 * Keeps one top-level bitmap cache keyed by URL string and reads entries from it.
 */
package app.model2

import android.graphics.Bitmap
import app.imageloading.BitmapCache

val imageCache = BitmapCache<String>()

fun loadBitmap(url: String): Bitmap? = imageCache[url]
