package imageload

import a8.i_2
import android.graphics.Bitmap
import com.bumptech.glide.load.a_2
import com.bumptech.glide.load.engine.GlideException
import lj.x_2
import z7.g_2

/**
 * Emits the loaded bitmap paired with the key it was created for.
 */
class BitmapRequestListener(
    private val emitter: x_2<Pair<String, Bitmap>>,
    private val key: String
) : g_2<Any> {

    override fun f(e: GlideException?, model: Any?, target: i_2<Any>?, isFirstResource: Boolean): Boolean {
        emitter.a(e)
        return false
    }

    /**
     * A null resource never reaches the emitter, and a non-null resource that is not a Bitmap
     * throws on the cast.
     */
    override fun k(
        resource: Any?,
        model: Any?,
        target: i_2<Any>?,
        dataSource: a_2?,
        isFirstResource: Boolean
    ): Boolean {
        (resource as Bitmap?)?.let { bitmap ->
            emitter.onSuccess(key to bitmap)
        }
        return false
    }
}
