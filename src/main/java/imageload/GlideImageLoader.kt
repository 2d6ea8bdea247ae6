/*
 * Implements ImageLoader by passing DispatchAdapter(this, key), cast to z_2, into yj.a_2.
 */
package imageload

import camera3.DispatchAdapter
import android.content.Context
import android.graphics.Bitmap
import lj.w_2
import lj.z_2

class GlideImageLoader(val context: Context) : ImageLoader {
    override fun load(key: String): w_2<Pair<String, Bitmap>> = yj.a_2(DispatchAdapter(this, key) as z_2<Pair<String, Bitmap>>)
}
