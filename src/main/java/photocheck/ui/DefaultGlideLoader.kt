/*
 * A single shared function that applies fitCenter to each request.
 */
package photocheck.ui

import com.bumptech.glide.RequestBuilder

object DefaultGlideLoader : (RequestBuilder<*>) -> Unit {
    override fun invoke(load: RequestBuilder<*>) {
        load.fitCenter()
    }
}
