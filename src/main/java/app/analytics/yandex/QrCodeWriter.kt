package app.analytics.yandex

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws a barcode (zxing encodes it) into a bitmap: set modules in [foreground], the rest in [background].
 */
class QrCodeWriter {

    @Throws(WriterException::class)
    fun encodeBitmap(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>,
        foreground: Int,
        background: Int
    ): Bitmap {
        val matrix = MultiFormatWriter().encode(contents, format, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val offset = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[offset + x] = if (matrix.get(x, y)) foreground else background
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
