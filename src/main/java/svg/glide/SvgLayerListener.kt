package svg.glide

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Sets a software layer on success and removes the layer on failure. Both callbacks require the
 * target to be an ImageViewTarget over an ImageView; any other target throws ClassCastException.
 */
class SvgLayerListener : RequestListener<PictureDrawable> {
    /**
     * Resets the layer type of the target view.
     *
     * @return false so that Glide continues with standard Target handling
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        ((target as ImageViewTarget<*>).view as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    /**
     * Views which render Svg drawables use a software layer.
     *
     * @return false so that Glide continues with standard Target handling (i.e., calls setDrawable)
     */
    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        ((target as ImageViewTarget<*>).view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
