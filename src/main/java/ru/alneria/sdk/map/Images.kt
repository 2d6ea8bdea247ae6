package ru.alneria.sdk.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import android.util.TypedValue
import java.io.ByteArrayOutputStream
import ru.alneria.sdk.Context
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.globalApplicationContext

/**
 * Creates map [Image] from an SVG or bitmap [asset][assetName].
 * @param[context] Any runtime context.
 * @param[assetName] Path to the asset.
 * @param[size] Optional image size (only applied for bitmaps).
 * @return Corresponding [Image].
 * @throws [RuntimeException] If there is no such [asset][assetName] or a non-SVG asset is not a bitmap image.
 */
fun imageFromAsset(context: Context, assetName: String, size: Size? = null): Image {
    // Only the last four characters are checked, and case-sensitively: "icon.SVG" and names
    // shorter than four characters take the bitmap path.
    return when (assetName.takeLast(4)) {
        ".svg" -> imageFromSvg(context) { loadFromAsset(assetName) }
        else -> imageFromBitmap(context) { loadBitmapFromAsset(assetName, size) }
    }
}

/**
 * Creates map [Image] from a [loader] for a bitmap.
 * @param[context] Any runtime context.
 * @param[loader] Loader for a bitmap.
 * @return Corresponding [Image].
 */
fun imageFromBitmap(context: Context, loader: () -> Bitmap): Image = `$createImage`(context, object : ImageLoader {
    // The loader runs inside load(), not here, so decoding or drawing happens only when the map
    // requests the data. Every load re-encodes the bitmap as PNG.
    override fun load(): ImageData = loader().toImageData()
})

/**
 * Creates map [Image] from a bitmap [bitmap].
 * @param[context] Any runtime context.
 * @param[bitmap] Bitmap to create image from.
 * @return Corresponding [Image].
 */
fun imageFromBitmap(context: Context, bitmap: Bitmap): Image = imageFromBitmap(context) { bitmap }

/**
 * Creates map [Image] from a imaginary picture, described by [block].
 * @param[context] Any runtime context.
 * @param[size] Preferred image size.
 * @param[block] Drawing routine (this is where actual drawing occurs).
 * @return Corresponding [Image].
 */
fun imageFromCanvas(context: Context, size: Size, block: Canvas.() -> Unit): Image {
    // The block runs lazily, on each load, not when imageFromCanvas is called.
    return imageFromBitmap(context) {
        // A new ARGB_8888 bitmap starts fully transparent, so anything the block leaves undrawn
        // stays transparent.
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        block(canvas)

        bitmap
    }
}

/**
 * Creates map [Image] from an SVG or bitmap resource.
 * @param[context] Any runtime context.
 * @param[resourceId] Resource id of the image to create the image from.
 * @param[size] Optional image size (only applied for bitmaps).
 * @return Corresponding [Image].
 * @throws [RuntimeException] If there is no such resource.
 */
fun imageFromResource(context: Context, resourceId: Int, size: Size? = null): Image {
    val typedValue = TypedValue().apply {
        // resolveRefs is true so that aliases are followed and typedValue.string holds the final
        // file path.
        globalApplicationContext.resources.getValue(resourceId, this, true)
    }

    return when {
        // string is null for values that are not files, such as colors; these take the bitmap
        // path.
        typedValue.string?.takeLast(4) == ".svg" -> {
            imageFromSvg(context) {
                globalApplicationContext.resources.openRawResource(resourceId).use { it.readBytes() }
            }
        }
        else -> imageFromBitmap(context) { loadBitmapFromResource(resourceId, size) }
    }
}

/**
 * Creates map [Image] from an SVG [data].
 * @param[context] Any runtime context.
 * @param[data] Image data.
 * @return Corresponding [Image].
 */
fun imageFromSvg(context: Context, data: ByteArray): Image = `$createImage`(context, object : ImageLoader {
    // An empty ScreenSize is passed for SVG data, so a size is never applied to SVG images.
    override fun load(): ImageData = ImageData(size = ScreenSize(), format = ImageFormat.SVG, data = data)
})

/**
 * Creates map [Image] from an SVG [loader].
 * @param[context] Any runtime context.
 * @param[loader] Loader for the SVG image data.
 * @return Corresponding [Image].
 */
fun imageFromSvg(context: Context, loader: () -> ByteArray): Image = `$createImage`(context, object : ImageLoader {
    override fun load(): ImageData = ImageData(size = ScreenSize(), format = ImageFormat.SVG, data = loader())
})

private fun loadBitmapFromAsset(assetName: String, size: Size?): Bitmap {
    val context = globalApplicationContext
    // use closes the stream even when decoding fails and the exception below is thrown.
    val bitmap = context.assets.open(assetName).use {
        BitmapFactory.decodeStream(it)
            ?: throw RuntimeException("Failed to load bitmap asset: '$assetName'")
    }

    return bitmap.scale(size)
}

private fun loadBitmapFromResource(drawableId: Int, size: Size?): Bitmap {
    val context = globalApplicationContext
    val drawable = context.getDrawable(drawableId)
        ?: throw RuntimeException("Failed to load bitmap resource: '$drawableId'")

    // Bitmap drawables are scaled directly; other drawables, such as vectors or shapes, are
    // rasterized below.
    if (drawable is BitmapDrawable) return drawable.bitmap.scale(size)

    drawable.mutate()
    // Without a size, the intrinsic dimensions are used. These are -1 for drawables that have
    // none, and createBitmap throws on non-positive sizes.
    val bitmap = Bitmap.createBitmap(
        size?.width ?: drawable.intrinsicWidth,
        size?.height ?: drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds match the canvas, so the drawable is stretched to fill the requested size.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

private fun loadFromAsset(assetName: String): ByteArray {
    val context = globalApplicationContext

    return context.assets.open(assetName).use { it.readBytes() }
}

/**
 * Converts [ImageData] to [Bitmap].
 */
fun ImageData.toBitmap(): Bitmap {
    // Only raw RGBA data is accepted; PNG or SVG data throws IllegalArgumentException.
    require(format == ImageFormat.RGBA_8888) {
        "image.format must be ImageFormat.RGBA_8888"
    }

    val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
    // Data is read as tightly packed rows of 4 bytes per pixel. A 2x2 image needs 16 bytes;
    // shorter data throws ArrayIndexOutOfBoundsException.
    val pixels = IntArray(size.width * size.height) { index ->
        val start = 4 * index

        // The mask undoes sign extension, so byte -1 becomes 255 and not -1.
        val red = this.data[start + 0].toInt() and 0xFF
        val green = this.data[start + 1].toInt() and 0xFF
        val blue = this.data[start + 2].toInt() and 0xFF
        val alpha = this.data[start + 3].toInt() and 0xFF

        // Repacks RGBA byte order into Android's ARGB int: bytes 0x11, 0x22, 0x33, 0xFF give
        // 0xFF112233.
        alpha shl 24 or (red shl 16) or (green shl 8) or blue
    }

    // The stride equals the width because the pixel array has no row padding.
    bitmap.setPixels(pixels, 0, size.width, 0, 0, size.width, size.height)

    return bitmap
}

/**
 * PNG is lossless, so the quality value 100 has no effect. The stored size is the bitmap's pixel
 * size.
 */
private fun Bitmap.toImageData() = ByteArrayOutputStream().let { stream ->
    compress(Bitmap.CompressFormat.PNG, 100, stream)

    ImageData(
        size = ScreenSize(width, height),
        format = ImageFormat.PNG,
        data = stream.toByteArray()
    )
}

/**
 * Scaling is skipped when no size is given or the size already matches. The true flag enables
 * filtering for smoother results.
 */
private fun Bitmap.scale(size: Size?) = if (size != null && (width != size.width || height != size.height)) {
    Bitmap.createScaledBitmap(this, size.width, size.height, true)
} else {
    this
}
