/*
 * Rasterizes a decoded SVG into a bitmap drawable for Glide: the SVG's document size becomes the
 * pixel size, the document is recorded into a Picture at that size and the Picture is drawn into a
 * new ARGB_8888 bitmap.
 */
package svg.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgBitmapTranscoder(private val context: Context) :
    ResourceTranscoder<SVG, BitmapDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<BitmapDrawable> {
        val svgResource = toTranscode.get()
        // Fractional document sizes are truncated, for example 24.7 becomes 24 pixels;
        // createBitmap needs both sizes to be positive.
        val width = svgResource.documentWidth.toInt()
        val height = svgResource.documentHeight.toInt()
        val picture = svgResource.renderToPicture(width, height, null)

        val scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(scaledBitmap)
        // The destination rect equals the picture size, so the picture is drawn at one to one
        // scale.
        canvas.drawPicture(picture, Rect(0, 0, width, height))

        // The context's resources give the drawable the display density.
        return SimpleResource(BitmapDrawable(context.resources, scaledBitmap))
    }
}
