/*
 * The default error handler for loadImage, which drops every Glide exception.
 */
package app.ui.loyalty

import com.bumptech.glide.load.engine.GlideException

internal object GlideErrorIgnorer : (GlideException) -> Unit {
    override fun invoke(error: GlideException) {
        // nothing
    }
}
