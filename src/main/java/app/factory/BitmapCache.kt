/*
 * Keeps up to three bitmaps keyed by URL in a linked list, newest first. put stores a copy, and
 * getBitmap searches linearly without reordering entries.
 */
package app.factory

import android.graphics.Bitmap

import java.util.LinkedList

object BitmapCache {
    val imageCache: LinkedList<ImageCacheEntry> = LinkedList()

    /**
     * Максимальное кол-во элементов кэша
     */
    private var maxSize = 3

    fun getBitmap(url: String) = imageCache.firstOrNull { it.url == url }?.image

    fun put(url: String, image: Bitmap) {
        val copy = image.copy(Bitmap.Config.ARGB_8888, false)
        val cacheItem = ImageCacheEntry(url, copy)
        // A URL already cached keeps its old entry and position, and the new copy is dropped.
        if (!imageCache.any { it.url == url }) {
            imageCache.push(cacheItem)
        }
        if (imageCache.size > maxSize) {
            imageCache.pollLast()
        }
    }
}
