package photocheck.ui

import com.bumptech.glide.h_2

/**
 * Ignores any model data and applies the same single call to every request.
 */
object DefaultGlideLoader : (h_2<*>) -> Unit {
    override fun invoke(load: h_2<*>) {
        load.n()
    }
}
