package svg.glide

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 * Transcodes an [SVG] Resource type to a {@link PictureDrawable} Resource
 * type so that it can be rendered to a view via a
 * {@link com.bumptech.glide.RequestBuilder}
 */
class SvgPictureTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        // No bitmap is allocated. The picture is replayed each time the drawable draws, which is
        // why SvgLayerListener sets a software layer.
        val picture = toTranscode.get().renderToPicture()
        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
