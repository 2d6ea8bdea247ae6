/*
 * Configures a Glide request for one photo model.
 */
package photocheck.ui

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.ObjectKey
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

class ShowPhotoGlideLoader(private val model: ShowPhotoModel) : (RequestBuilder<*>) -> Unit {
    override fun invoke(load: RequestBuilder<*>) {
        load.dontAnimate()
        // Glide keys its cache on the signature, so a changed imageSignature loads a fresh image
        // rather than the cached one.
        load.signature(ObjectKey(model.imageSignature))
    }
}
