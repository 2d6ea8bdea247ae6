/*
 * Applies centerCrop to any Glide request builder it is invoked with.
 */
package image

import com.bumptech.glide.RequestBuilder

object GlideClearAction : Function1<RequestBuilder<*>, Unit> {
    override fun invoke(t: RequestBuilder<*>) {
        t.centerCrop()
    }
}
