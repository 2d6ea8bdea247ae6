/*
 * Loads an image by key and yields the key paired with its Bitmap.
 */
package imageload

import android.graphics.Bitmap
import lj.w_2

interface ImageLoader {
    fun load(key: String): w_2<Pair<String, Bitmap>>
}
