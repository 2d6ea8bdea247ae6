/*
 * Passes a Glide load failure, which may be null, together with the requested URL to t11.a_2.a.f.
 */
package image

import com.bumptech.glide.load.engine.GlideException

class ImageLoadErrorLog(private val url: String?) : Function1<GlideException?, Unit> {
    override fun invoke(e: GlideException?) {
        t11.a_2.a.f(e, "Error loading image from URL [$url]")
    }
}
