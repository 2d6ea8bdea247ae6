/*
 * Holds every argument of one GlideImage call so the call can be replayed: the Compose runtime
 * invokes this object with a composer, and invoke hands the stored values back to
 * ResultUtils.GlideImage. All stored ints pass through unchanged except changedFlags, which gets
 * its lowest bit set.
 */
package app.glide.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import glidecompose.ResultUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import layout.lazy.FilterQuality

// Calls GlideImage again with the captured arguments
class GlideImageComposable(
    val model: Any?,
    val alignment: Alignment?,
    val requestBuilder: Function2<Composer, Int, RequestBuilder<Drawable>>,
    val requestOptions: Function2<Composer, Int, RequestOptions>,
    val contentScale: ContentScale?,
    val filterQuality: FilterQuality?,
    val contentDescription: String?,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val loading: Any?,
    val failure: Any?,
    val flags: Int,
    val changedFlags: Int,
    val defaultFlags: Int,
    val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * The changed argument supplied by the runtime is not forwarded; the value captured at
     * construction goes in its place.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Every value is passed by position, so the order must match ResultUtils.GlideImage's
        // parameter list exactly.
        ResultUtils.GlideImage(
            model,
            alignment,
            requestBuilder,
            requestOptions,
            contentScale,
            filterQuality,
            contentDescription,
            alpha,
            colorFilter,
            loading,
            failure,
            flags,
            composer,
            changedFlags or 1,
            defaultFlags,
            this.changed
        )

    }

}
