/*
 * Acts as a function on a Glide request that rounds all four corners with one radius and turns off
 * both memory and disk caching, so every load decodes again.
 */
package app.camera5

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class RoundedCornersLoader(
    val radius: Float
) : (RequestBuilder<*>) -> Unit {

    override fun invoke(request: RequestBuilder<*>) {
        request.transform(GranularRoundedCorners(radius, radius, radius, radius))
        request.skipMemoryCache(true)
        request.diskCacheStrategy(DiskCacheStrategy.NONE)
    }
}
