/*
 * Scales bitmaps for Glide to the requested size divided by the largest power of two that leaves
 * both sides at least 500; if either side is under 1000, nothing shrinks.
 */
package app.imageloading

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.security.MessageDigest
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class ScaleDownTransformation : BitmapTransformation() {
    /**
     * The cache key holds no size, so all instances share one key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES))
    }

    companion object {
        @Deprecated("")
        private const val ID = "ru.zennomex.driver.feature.photomoderationv2.impl.data.repository.SizeMupliplyTransformation"
        @Deprecated("")
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outputWidth: Int, outputHeight: Int,
    ): Bitmap {

        // Удваиваем делитель, пока после деления пополам обе стороны остаются не меньше 500
        var scale = 1
        // For example, with 2400x1800, halving gives 1200 and 900, so scale becomes 2; the next
        // check gives 600 and 450 and stops, so the result is 1200x900.
        while ((outputWidth / scale) / 2 >= 500 && (outputHeight / scale) / 2 >= 500) {
            scale *= 2
        }

        return Bitmap.createScaledBitmap(toTransform,outputWidth/scale,outputHeight/scale,true)
    }
}
